/*
 * Base card that keeps the activity and host for subclasses, offers itself only while NetworkUtils
 * does not report the device offline, and ignores resume.
 */
package unnamed;

import android.app.Activity;

public abstract class BaseCard implements Card {
    protected final Activity activity;
    protected final CardContainer host;

    public BaseCard(Activity activity, CardContainer host) {
	this.activity = activity;
	this.host = host;
    }

    @Override
    public boolean shouldShow() {
	return !NetworkUtils.isOffline(activity);
    }

    @Override
    public void onResume() {
    }
}
