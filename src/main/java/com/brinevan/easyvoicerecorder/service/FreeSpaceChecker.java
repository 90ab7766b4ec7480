/*
 * Polls free space beside the file being recorded, reports an error when it gets too low, and
 * re-posts itself on the service handler while recording continues.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.EncoderException;
import unnamed.FileUtils;
import unnamed.RecordingStatus;
import unnamed.ResourceIds;

final class FreeSpaceChecker implements Runnable {
    final RecorderService service;

    FreeSpaceChecker(final RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Any state other than RECORDING skips the re-post below, which ends the polling chain.
        if (service.getRecordingState() == RecordingStatus.RECORDING) {
            final long freeSpace = FileUtils.freeSpace(service.recorder.getFile()
                    .getParentFile());

            if (freeSpace < 1048576L) {
                service.handleRecordingError(new EncoderException(service
                        .getString(ResourceIds.exceptionNotEnoughFreeSpaceStopped)));
            }

            // Check more often as free space runs low
            if (freeSpace > 25000000L) {
                // Delays are milliseconds: 15000000 free falls to the middle branch and checks
                // again in five seconds.
                service.handler.postDelayed(this, 60000L);
            } else if (freeSpace > 10000000L) {
                service.handler.postDelayed(this, 5000);
            } else {
                service.handler.postDelayed(this, 1000);
            }
        }
    }
}
