/*
 * Drives the account and purchase flow behind a ShopView. Login and registration go through mz
 * with response handlers that call back here, and a successful login leads to a purchase check
 * task. A completed purchase records the license through KiiLoginManager and closes the view. The
 * package-private fields let those handlers and ProductCallback reach the view, activity and
 * manager.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

public class LoginController {
    static Boolean sharedFlag = null;
    static Product sharedHelper = null;

    final ShopView view;
    final Activity activity;
    final KiiLoginManager kii;
    final String appId;

    private final String appKey;

    public LoginController(ShopView view, Activity activity, KiiLoginManager kii) {
        this.view = view;
        this.activity = activity;
        this.kii = kii;

        appId = kii.getAppId();
        appKey = kii.getAppKey();
    }

    public void onLoginAttempt() {
	// When mz.r() is true, the form is skipped and the purchase status is checked at once.
	if (!mz.r()) {
	    // Prompt login
	    view.showPrice("", "");
	} else {
	    checkPurchaseStatus();
	}
    }

    public void startLogin(String username, String password) {
	view.showMessage(StringIds.logging_in_title);

	// LoginResponseHandler passes the same username and password on to handleLoginResult, so the
	// view can be refilled after a failure.
	mz.a(new LoginResponseHandler(this, username, password), username, password);
    }

    /**
     * Shared by plain login and the login after registration. It always hides the loading message
     * first. Success moves on to the purchase check, and an error is logged and the credentials go
     * back through showPurchaseNotice.
     */
    void handleLoginResult(String username, String password, Exception e) {
	view.hideLoading();
	if (e == null) {
	    checkPurchaseStatus();
	} else {
	    AppLog.logException(e);
	    view.showPurchaseNotice(username, password);
	}
    }

    public void onCloseClicked() {
	view.finish();
    }

    public void onBackPressed() {
	view.finish();
    }

    public void showLoginError(String username, String password) {
	view.showPrice(username, password);
    }

    public void onRegisterFailed(String username, String password) {
	view.showDescription(username, password);
    }

    public void startRegister(String username, String password, String confirmPassword) {
	// A mismatch is handled locally and nothing is sent; a null password throws a
	// NullPointerException here.
	if (!password.equals(confirmPassword)) {
	    view.showUpsell(username, password);
	} else {
	    view.showMessage(StringIds.creating_new_account_title);

	    // Only exceptions thrown while starting the request land here; errors reported later reach
	    // RegisterResponseHandler, which also ends in showTrial.
	    try {
		mz.f(username).a().b(new RegisterResponseHandler(this, username, password), password);
	    } catch (Exception e) {
		view.hideLoading();
		view.showTrial(username, password);
	    }
	}
    }

    public void onLoginFailed(String username, String password) {
	view.showDescription(username, password);
    }

    public void onAccountError(String username, String password) {
	view.showDescription(username, password);
    }

    public void onRegisterSuccess(String username, String password) {
	view.showPrice(username, password);
    }

    public void startPurchase(String username, String password) {
	// The callback is set before the purchase starts, so either outcome reaches ProductCallback.
	KiiPurchases.setCallback(new ProductCallback(this));

	PurchaseRequest purchaseRequest = new PurchaseRequest(username, appKey, password, appId,
	        mz.p().o().getLastPathSegment());

	KiiPurchases.purchase(activity, purchaseRequest);
    }

    public void onDismissed() {
	view.finish();
    }

    public void onCancelled() {
	view.finish();
    }

    public void onHomeClicked() {
	view.finish();
    }

    private void checkPurchaseStatus() {
	view.showMessage(StringIds.checking_purchase_status);

	new PurchaseCheckTask(this).execute();
    }

    final void fetchProducts() {
	view.showMessage(StringIds.retrieving_product_info);

	new ProductLoadTask(this).execute();
    }

    /**
     * The license is stored and the listener told before the toast shows and the view closes.
     */
    final void onPurchaseSuccess() {
	kii.markLicensedAndNotify();
	Toast.makeText(activity, StringIds.kii_thankyou, Toast.LENGTH_LONG).show();
	view.finish();
    }
}
