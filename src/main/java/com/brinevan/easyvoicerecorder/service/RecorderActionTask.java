/*
 * Bluetooth command that starts recording through startRecording with no file argument, then
 * broadcasts a refresh so the recorder UI shows the new state.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.BluetoothCommand;
import unnamed.Broadcasts;

class RecorderActionTask extends BluetoothCommand {
    final RecorderService service;

    RecorderActionTask(final RecorderService service) {
        this.service = service;
    }

    @Override
    public void execute() {
        service.startRecording();

        // Notify the UI that the service has state changes
        Broadcasts.sendRefreshRecorderUi(service);
    }
}
