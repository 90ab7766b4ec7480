/*
 * Template for license checkers: subclasses supply the strategy, the stored result and the offline
 * policy, and this class runs the check and keeps the outcome. The flags are static, so every
 * instance in the process shares one licensed and completed state, which
 * LicenseCheckCallbackAdapter writes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public abstract class
     LicenseCheckerBase implements LicenseChecker {
    private static final String TAG = LicenseCheckerBase.class.getSimpleName();
         /**
          * Once true, checkLicense stops calling the strategy until resetState clears it.
          */
         static volatile boolean checkCompleted = false;
         static volatile boolean licensed = false;
    /**
     * Lets loadCachedResult read storage only once per process, until resetState clears it.
     */
    private static volatile boolean cacheLoaded = false;

    private final LicenseCheckCallback callback = new LicenseCheckCallbackAdapter(this);
    private LicenseCheckStrategy strategy;

    /**
     * Both arguments are unused here; subclasses keep their own.
     */
    protected LicenseCheckerBase(Context context, Handler handler) {
    }

    @Override
    public final synchronized void checkLicense() {
	if(!checkCompleted) {
	    if(strategy == null) {
		strategy = createStrategy();
	    }

	    strategy.check(callback);
	}
    }

    @Override
    public final synchronized boolean isLicensed() {
	return licensed;
    }

    protected void loadCachedResult() {
	if(!cacheLoaded) {
	    licensed = readStoredLicense();
	    cacheLoaded = true;
	}
    }

    /**
     * Clears every shared flag and then rereads storage, so a newly stored license shows through
     * isLicensed.
     */
    protected final synchronized void resetState() {
	checkCompleted = false;
	licensed = false;
	cacheLoaded = false;
	loadCachedResult();
    }

    protected abstract boolean isOfflineAllowed();
    protected abstract LicenseCheckStrategy createStrategy();
    protected abstract boolean readStoredLicense();
}
