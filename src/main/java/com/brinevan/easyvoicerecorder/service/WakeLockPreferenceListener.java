/*
 * Runs after a preference change and, when the changed key is the recorder wake lock key, releases
 * and re-acquires a held wake lock; other keys are ignored.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.ResourceIds;

final class WakeLockPreferenceListener implements Runnable {
    final RecorderService service;
    final String preferenceKey;

    WakeLockPreferenceListener(final RecorderService service, final String preferenceKey) {
        this.service = service;

        this.preferenceKey = preferenceKey;
    }

    @Override
    public void run() {
        // preferenceKey must be non-null, since equals is called on it.
        if (preferenceKey.equals(service.getString(ResourceIds.wake_lock_preference_key))) {
            // Re-acquire a held wake lock so the new setting applies.
            if (service.wakeLock != null && service.wakeLock.isHeld()) {
                service.releaseWakeLocks();
                service.acquireWakeLocks();
            }
        }
    }
}
