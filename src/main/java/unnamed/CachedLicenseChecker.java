/*
 * License checker whose answer comes only from a boolean saved under the product name in default
 * shared preferences; the strategy and the cached read both consult LicensePreferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public class CachedLicenseChecker extends LicenseCheckerBase {
    private final Context context;
    private final Handler handler;
    private final LicensePreferences prefs;

    protected CachedLicenseChecker(Context context, Handler handler, String productName) {
	super(context, handler);

	this.context = context;
	this.handler = handler;
	prefs = new LicensePreferences(context, productName);
    }

    @Override
    public boolean isServerBased() {
	return false;
    }
    
    @Override
    public void showLicenseUi(Activity activity) {
        // Calling this always throws; isServerBased returns false here, and KiiLoginManager
        // overrides this.
        throw new IllegalStateException();
    }

    @Override
    protected boolean isOfflineAllowed() {
	// With offline use refused, a missing stored flag leaves the check incomplete and unlicensed,
	// so it reruns on the next checkLicense.
	return false;
    }

    @Override
    protected LicenseCheckStrategy createStrategy() {
	return new CachedLicenseStrategy(context.getApplicationContext(), handler, prefs);
    }

    @Override
    protected boolean readStoredLicense() {
	return prefs.isStored();
    }
}
