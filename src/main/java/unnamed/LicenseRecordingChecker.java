/*
 * Server-based checker that can record a granted license: it saves the flag, resets the shared
 * state and tells the StatusListener. Failures are only passed to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class LicenseRecordingChecker extends CachedLicenseChecker {
    private final StatusListener listener;

    private final LicensePreferences prefs2;

    protected LicenseRecordingChecker(Context context, Handler handler, String productName,
	    StatusListener listener) {
	super(context, handler, productName);

	prefs2 = new LicensePreferences(context, productName);

	this.listener = listener;
    }

    @Override
    public boolean isServerBased() {
	return true;
    }
    
    protected void markLicensedAndNotify() {
        // save the license result in prefs
        prefs2.markStored();
        // Must follow markStored, because resetState reloads the flag from preferences; only then
        // does isLicensed turn true.
        resetState();
        listener.onGranted();
    }

    protected void notifyFailure(String message) {
        listener.onFailure(message);
    }
}
