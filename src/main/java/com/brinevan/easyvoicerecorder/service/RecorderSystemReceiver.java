/*
 * Receiver that RecorderService.onCreate registers for shutdown, quick power-off and SCO audio
 * state broadcasts. Both power-off actions run the same cleanup: if the status is not STOPPED, it
 * stops recording, records that power went off during a recording, and shows a shutdown
 * notification. SCO changes are passed to the service's Bluetooth recorder only when Bluetooth
 * recording is enabled.
 */
package com.brinevan.easyvoicerecorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import unnamed.Broadcasts;
import unnamed.AppLog;
import unnamed.RecordingStatus;

class RecorderSystemReceiver extends BroadcastReceiver {
    final RecorderService service;
    
    RecorderSystemReceiver(final RecorderService service) {
        this.service = service;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
                AppLog.info(intent.getAction());
                stopRecordingAndCleanup();
            } else if (intent.getAction().equals("android.intent.action.QUICKBOOT_POWEROFF")) {
                AppLog.info(intent.getAction());
                stopRecordingAndCleanup();
            } else if (intent.getAction().equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)) {
                // The settings are checked for null because they are only set in the service's
                // onCreate.
                if (service.settings != null && service.settings.isBluetoothRecordingEnabled()) {
                    // The default -1 is used when the extra is missing, and it matches neither
                    // branch. Other SCO states, such as connecting, are ignored too.
                    final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        service.bluetoothSco.onBluetoothConnected();
                    } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                        service.bluetoothSco.onBluetoothDisconnected();
                        Broadcasts.sendRefreshRecorderUi(context);
                        // After a disconnect, the UI refresh and the notification update run
                        // because the pending or running Bluetooth recording may have changed
                        // status.
                        service.updateStateNotification();
                    }
                }
            }
        }
    }
    
    private void stopRecordingAndCleanup() {
        // Does nothing if recording is already stopped, so a repeated shutdown broadcast adds no
        // second notification.
        if (service.getRecordingState() != RecordingStatus.STOPPED) {
            service.stopRecording();
            service.appSettings.setPoweredOffWhileRecording();
            service.notifications.showShutdownNotification();
        }
    }
}
