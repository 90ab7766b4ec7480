/*
 * Two layout ids sharing LayoutIds' numbering range and filling its gaps.
 */
package unnamed;

public final class LoginLayoutIds {
    public static final int login = 0x7f03002a;
    public static final int register = 0x7f030030;
}
