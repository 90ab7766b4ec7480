/*
 * Stand-in for Google Analytics v2's service manager; it has nothing to dispatch.
 */
package com.google.analytics.tracking.android;

public class v {
    private static final v instance = new v();

    public static v a() {
        return instance;
    }
}
