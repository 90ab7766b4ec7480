/*
 * String resource ids. kii_thankyou goes to Toast.makeText, whose int form takes a resource id,
 * and LoginController passes several others to its view's showMessage while work is pending.
 */
package unnamed;

public final class StringIds {
    /**
     * Shown while checkPurchaseStatus runs its PurchaseCheckTask.
     */
    public static final int checking_purchase_status = 0x7f0c0039;
    public static final int confirm_password_entry = 0x7f0c0045;
    /**
     * Shown only after the password and its confirmation match.
     */
    public static final int creating_new_account_title = 0x7f0c005f;
    public static final int email_address_entry = 0x7f0c008a;
    public static final int kii_cloud_product_fetch_failed = 0x7f0c00f3;
    public static final int kii_cloud_purchase_fetch_failed = 0x7f0c00f4;
    public static final int kii_thankyou = 0x7f0c0102;
    public static final int kii_upgrade_iap_confirmation = 0x7f0c0103;
    /**
     * Shown before a plain login and again before the automatic login after registration.
     */
    public static final int logging_in_title = 0x7f0c0108;
    public static final int login_failed = 0x7f0c0109;
    public static final int login_title = 0x7f0c010a;
    public static final int password_entry = 0x7f0c0142;
    public static final int passwords_do_not_match = 0x7f0c0143;
    public static final int register_failed = 0x7f0c017e;
    public static final int register_title = 0x7f0c017f;
    public static final int requires_kii_cloud_to_purchase = 0x7f0c0186;
    /**
     * Shown while fetchProducts runs its ProductLoadTask.
     */
    public static final int retrieving_product_info = 0x7f0c0189;
}
