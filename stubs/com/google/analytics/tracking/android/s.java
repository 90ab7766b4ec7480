/*
 * Stand-in for Google Analytics v2's exception reporter: reports the crash to the tracker, then
 * hands it on to the handler it wraps.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class s implements Thread.UncaughtExceptionHandler {
    private final bm tracker;
    private final Thread.UncaughtExceptionHandler next;

    public s(bm tracker, v serviceManager, Thread.UncaughtExceptionHandler next, Context context) {
        this.tracker = tracker;
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        tracker.a(thread, ex);
        if (next != null) {
            next.uncaughtException(thread, ex);
        }
    }
}
