/*
 * startSession and stopSession each hand the same stored activity to the Google Analytics library,
 * one when the session starts and one when it stops.
 */
package unnamed;

import android.app.Activity;

public class AnalyticsSessionStarter implements AnalyticsSessionHandler {
    private final Activity activity;

    public AnalyticsSessionStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startSession() {
        com.google.analytics.tracking.android.n.a()
        .a(activity);
    }

    @Override
    public void stopSession() {
        com.google.analytics.tracking.android.n.a()
        .b(activity);
    }
}
