/*
 * Single layout id kept apart from LayoutIds but inside the same numbering range.
 */
package unnamed;

public final class AdWhirlLayoutIds {
    public static final int adwhirl = 0x7f030019;
}
