/*
 * Handles a recording failure on the service side. It stops the recording and builds a message
 * naming the recording file, adding the cause when there is one. It reports that message through
 * MessageReporter, may raise an error notification, and asks the recorder UI to refresh.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.Broadcasts;
import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;

final class RecordingErrorNotifier implements Runnable {
    final RecorderService service;
    final Throwable error;

    RecordingErrorNotifier(final RecorderService service, final Throwable e) {
        this.service = service;
        this.error = e;
    }

    @Override
    public void run() {
        // Show an error notification unless the screen is on and the recording
        // is at most ten seconds long.
        final boolean showErrorNotification = !(service.powerManager.isScreenOn() && service.recorder
                .getDuration() <= 10000000000L);

        service.stopRecording();

        final String message;

        // A null error selects the shorter message without a cause.
        if (error != null) {
            final StringBuilder sb = new StringBuilder();
            service.appendErrorMessage(sb, error);

            message = String.format(service.getString(ResourceIds.recordingErrorWithCause),
                                    service.recorder.getFileName(),
                                    sb);
            MessageReporter.showMessage(service, MessageType.CALLBACK, message);
        } else {
            message = String.format(service.getString(ResourceIds.recordingError),
                                    service.recorder.getFileName());
            MessageReporter.showMessage(service, MessageType.CALLBACK, message);
        }

        if (showErrorNotification) {
            service.notifications.showErrorNotification(message);
        }

        Broadcasts.sendRefreshRecorderUi(service);
    }
}
