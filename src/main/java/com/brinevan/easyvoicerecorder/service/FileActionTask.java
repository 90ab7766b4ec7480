/*
 * Bluetooth command that starts recording into the given file, then broadcasts a refresh so the
 * recorder UI reflects the state that the start call produced.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;

import unnamed.BluetoothCommand;
import unnamed.Broadcasts;

class FileActionTask extends BluetoothCommand {
    final RecorderService service;
    private final File file;

    FileActionTask(final RecorderService service, final File file) {
        this.service = service;
        this.file = file;
    }

    @Override
    public void execute() {
        service.startRecordingToFile(file);

        // Notify the UI that the service has state changes
        Broadcasts.sendRefreshRecorderUi(service);
    }
}
