/*
 * Eight consecutive integer ids in name order, in a range separate from LayoutIds; as static
 * finals they are inlined into every caller.
 */
package unnamed;

public final class SettingsLayoutIds {
    public static final int locked_settings = 0x7f040000;
    public static final int settings = 0x7f040001;
    public static final int widget_info_1x1 = 0x7f040002;
    public static final int widget_info_2x1 = 0x7f040003;
    public static final int widget_info_2x2 = 0x7f040004;
    public static final int widget_info_2x2_for_1x1 = 0x7f040005;
    public static final int widget_info_3x1 = 0x7f040006;
    public static final int widget_info_4x1 = 0x7f040007;
}
