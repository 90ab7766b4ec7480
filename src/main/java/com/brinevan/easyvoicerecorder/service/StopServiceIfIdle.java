/*
 * Stops the recorder service when run only if no client is bound and recording is stopped, so a
 * bind or a new recording in the meantime keeps it alive.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.RecordingStatus;

final class StopServiceIfIdle implements Runnable {
    final RecorderService service;

    StopServiceIfIdle(final RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // If we get here and we are not bound, and the service is still idle, then we
        // should stop the service completely.
        if (!service.bound && service.getRecordingState() == RecordingStatus.STOPPED) {
            service.stopSelf();
        }
    }
}
