/*
 * Stand-in for Google Analytics v2's tracker: keeps what it is sent in memory. No network.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bm {
    public final List<String> sent = new ArrayList<String>();
    public final Map<Integer, String> customVars = new HashMap<Integer, String>();

    /** Sends an event. */
    public synchronized void a(String category, String action, String label, Long value) {
        sent.add("event " + category + "/" + action + "/" + label + "/" + value);
    }

    /** Sends a page view. */
    public synchronized void c(String page) {
        sent.add("view " + page);
    }

    /** Sets a custom variable. */
    public synchronized void a(int index, String value) {
        customVars.put(index, value);
    }

    /** Sends a crash report. */
    public synchronized void a(Thread thread, Throwable ex) {
        sent.add("exception " + thread.getName() + " " + ex);
    }
}
