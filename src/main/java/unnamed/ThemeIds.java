/*
 * Two theme ids, each a compile-time constant inlined into callers.
 */
package unnamed;

public final class ThemeIds {
    public static final int AppBaseTheme = 0x7f0d0000;
    
    public static final int AppTheme = 0x7f0d0001;
}
