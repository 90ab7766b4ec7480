/*
 * Reacts to detected silence during recording when screen wake is enabled. With the screen off, it
 * shows the silence notification, raises a CPU-only wake lock setting to screen dim and
 * re-acquires a held wake lock. In every enabled case it then refreshes the recorder UI.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.Broadcasts;
import unnamed.AppLog;
import unnamed.WakeLockLevel;

final class SilenceScreenWaker implements Runnable {
    final RecorderService service;

    SilenceScreenWaker(final RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // If screen wake is enabled and the screen is off, we need to:
        // 1) Update the notification.
        // 2) Switch from CPU only to screen dim.
        if (service.settings.isWatchdogEnabled()) {
            // level is read before any change, so only a CPU_ONLY setting is raised; screen dim
            // and bright settings are left as they are.
            final WakeLockLevel level = service.settings.getWakeLockLevel();

            if (!service.powerManager.isScreenOn()) {
                AppLog.debug("onRecordingSilenceDetected(): Forcing screen on");

                service.notifications.showWatchdogNotification();
                if (level == WakeLockLevel.CPU_ONLY) {
                    service.settings.setWakeLockLevel(WakeLockLevel.SCREEN_DIM);
                }

                // Re-acquire a held wake lock so the new level applies
                if (service.wakeLock != null && service.wakeLock.isHeld()) {
                    service.releaseWakeLocks();
                    service.acquireWakeLocks();
                }
            }

            Broadcasts.sendRefreshRecorderUi(service);
        }
    }
}
