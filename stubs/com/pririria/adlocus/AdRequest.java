/*
 * Stand-in for the ad network's request: there is no ad network here, so it never connects and
 * always answers that no ad is available (result code 1).
 */
package com.pririria.adlocus;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AdRequest {
    public static final int NO_AD = 1;
    private int resultCode = -1;

    public AdRequest(WeakReference<Context> context, String key, int adType, String pageName, AdTargeting targeting) {
    }

    public void send() {
        resultCode = NO_AD;
    }

    public int getResultCode() {
        return resultCode;
    }
}
