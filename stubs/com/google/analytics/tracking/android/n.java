/*
 * Stand-in for Google Analytics v2's per-activity tracker: sessions start and stop, and nothing is
 * sent anywhere.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class n {
    private static final n instance = new n();

    public static n a() {
        return instance;
    }

    /** An activity started. */
    public void a(Activity activity) {
    }

    /** An activity stopped. */
    public void b(Activity activity) {
    }
}
