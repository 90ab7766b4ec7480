/*
 * Answers a license check synchronously from the stored preference flag, calling onAllowed or
 * onDenied; the context and handler are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

class CachedLicenseStrategy implements LicenseCheckStrategy {
    private final LicensePreferences prefs;

    CachedLicenseStrategy(Context context, Handler handler, LicensePreferences prefs) {
	this.prefs = prefs;
    }

    @Override
    public void check(LicenseCheckCallback callback) {
        if (prefs.isStored()) {
            callback.onAllowed();
        } else {
            callback.onDenied();
        }
    }
}
