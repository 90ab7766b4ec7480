/*
 * Server-based license checker that also carries the app id and key used for purchases. create
 * builds it, loads the cached license result and publishes it as the static instance that
 * getInstance returns. Its license screen is KiiWrapperActivity. The two overrides only widen
 * markLicensedAndNotify and notifyFailure to public.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brinevan.billing.activity.KiiWrapperActivity;

public class KiiLoginManager extends LicenseRecordingChecker {
    private static KiiLoginManager instance;

    private final String appId;
    private final String appKey;

    protected KiiLoginManager(Context context, Handler handler, String productName, StatusListener listener,
	    String appId, String appKey, String kiiAppId, String kiiAppKey, KiiAppConfig kiiAppConfig) {
	super(context, handler, productName, listener);

	this.appId = appId;
	this.appKey = appKey;

	// Runs on every construction, with the separate kii id, key and config rather than appId and
	// appKey.
	Database.initialize(kiiAppId, kiiAppKey, kiiAppConfig);
    }

    public static KiiLoginManager create(Context context, Handler handler, String productName,
	    StatusListener listener, String appId, String appKey, String kiiAppId, String kiiAppKey, KiiAppConfig kiiAppConfig) {
	KiiLoginManager manager = new KiiLoginManager(context, handler, productName, listener,
		appId, appKey, kiiAppId, kiiAppKey, kiiAppConfig);

	// Pulls the stored license flag into the shared state so isLicensed answers before any check
	// runs; the cache loads only once per process unless reset.
	manager.loadCachedResult();

	// Each create replaces the previous instance; getInstance returns null until create has run.
	instance = manager;

	return manager;
    }

    public static KiiLoginManager getInstance() {
	return instance;
    }

    @Override
    public void showLicenseUi(Activity activity) {
        activity.startActivity(new Intent(activity, KiiWrapperActivity.class));
    }

    @Override
    public void markLicensedAndNotify() {
	super.markLicensedAndNotify();
    }

    @Override
    public void notifyFailure(String message) {
	super.notifyFailure(message);
    }

    public String getAppId() {
	return appId;
    }

    public String getAppKey() {
	return appKey;
    }
}
