/*
 * Stand-in for the ad network's background service: it has nothing to do here.
 */
package com.pririria.adlocus.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdLocusService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
