/*
 * On the service thread: a new file of the transfer has started.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;

/**
 * Runnable run when a file of the transfer starts: it records the file as the task's current file
 * and clears its byte count. It reports to the service's current listener only when one is set;
 * with none set, nothing is reported.
 */
class FileStartedRunnable implements Runnable {
    final TransferProgressListener listener;
    final File file;

    FileStartedRunnable(final TransferProgressListener listener, final File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        listener.task.currentFile = file;
        listener.task.bytesCopied = 0;
        final TransferListener strongRef = listener.task.service.currentListener();
        if (strongRef != null) {
            strongRef.onTransferFinished(file, listener.task.bytesBefore, listener.task.totalBytes);
        }
    }
}
