/*
 * Five menu ids, numbered by one in name order; as static finals they are inlined into callers.
 */
package unnamed;

public final class MenuIds {
    public static final int file_list_context_menu = 0x7f0e0000;
    public static final int file_list_fragment_menu = 0x7f0e0001;
    public static final int help_details_menu = 0x7f0e0002;
    public static final int recorder_activity_menu = 0x7f0e0003;
    public static final int recorder_fragment_menu = 0x7f0e0004;
}
