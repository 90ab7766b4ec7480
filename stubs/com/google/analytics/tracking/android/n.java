/*
 * Stand-in for Google Analytics v2's per-activity tracker: counts the activities in a session.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class n {
    private static final n instance = new n();
    private int activeActivities;

    public static n a() {
        return instance;
    }

    /** An activity started. */
    public synchronized void a(Activity activity) {
        activeActivities++;
    }

    /** An activity stopped. */
    public synchronized void b(Activity activity) {
        activeActivities--;
    }

    public synchronized int activeActivities() {
        return activeActivities;
    }
}
