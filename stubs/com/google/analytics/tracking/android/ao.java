/*
 * Stand-in for Google Analytics v2's entry point (the name is the one the app calls): hands out one
 * in-memory tracker per id. No network.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ao {
    private static ao instance;
    private final Map<String, bm> trackers = new HashMap<String, bm>();

    public static synchronized ao a(Context context) {
        if (instance == null) {
            instance = new ao();
        }
        return instance;
    }

    public synchronized bm a(String trackingId) {
        bm tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bm();
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
