/*
 * Receives per-file and byte-count callbacks from FileUtils on the transfer thread and re-posts
 * each one to the service handler, so all progress handling runs there in the order the callbacks
 * arrived.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;

import unnamed.CopyProgressListener;

class TransferProgressListener implements CopyProgressListener {
    final FileTransferTask task;

    TransferProgressListener(final FileTransferTask task) {
        this.task = task;
    }

    @Override
    public void onFileStarted(final File file) {
        task.service.handler.post(new FileStartedRunnable(this, file));
    }

    @Override
    public void onBytesCopied(final long totalBytes) {
        task.service.handler.post(new ProgressUpdate(this, totalBytes));
    }

    @Override
    public void onFileFinished(final long modifiedTime) {
        task.service.handler
                .post(new FileFinishedRunnable(this, modifiedTime));
    }
}
