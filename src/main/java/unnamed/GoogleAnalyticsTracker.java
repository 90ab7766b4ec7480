/*
 * Implements AnalyticsTracker on the Google Analytics Android library. The constructor obtains one
 * tracker for the given id, and every method forwards to it. Each call catches any Exception and
 * hands it to AppLog, so tracking failures do not reach the caller.
 */
package unnamed;

import android.content.Context;

public class GoogleAnalyticsTracker implements AnalyticsTracker {
    private final com.google.analytics.tracking.android.bm tracker;

    public GoogleAnalyticsTracker(Context context, String id) {
        // Unlike the tracking methods, this is not wrapped in a catch, so a failure here escapes
        // the constructor.
        tracker = com.google.analytics.tracking.android.ao.a(context).a(id);
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        // Events without an explicit value are sent with 0.
        trackEventWithValue(category, action, label, 0L);
    }

    public void trackEventWithValue(String category, String action, String label, long value) {
        try {
            tracker.a(category, action, label, Long.valueOf(value));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    public void trackPageView(String page) {
        try {
            tracker.c(page);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    public void setCustomVar(int index, String value) {
        try {
            tracker.a(index, value);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
