/*
 * Stand-in for the cloud service's payment API. No payment can be made here: every purchase is
 * answered, on the main thread, with the "not paid" error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KiiPurchases {
    public static final int ERROR_NOT_PAID = 1;
    private static PurchaseCallback callback;

    private KiiPurchases() {
    }

    public static void setCallback(PurchaseCallback purchaseCallback) {
        callback = purchaseCallback;
    }

    public static void purchase(Activity activity, PurchaseRequest request) {
        final PurchaseCallback target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPurchaseError(ERROR_NOT_PAID);
                }
            }
        });
    }

    public static String getErrorMessage(Context context, int code) {
        return code == ERROR_NOT_PAID ? "The payment was not made." : "Purchase error " + code;
    }
}
