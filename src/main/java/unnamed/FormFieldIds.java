/*
 * Three integer ids for account form entries, inlined into callers as static finals.
 */
package unnamed;

public final class FormFieldIds {
    public static final int confirm_password = 0x7f09009a;
    public static final int email_address = 0x7f090079;
    public static final int password = 0x7f09007a;
}
