/*
 * On the service thread: a file of the transfer is done, so its whole length counts as transferred.
 */
package com.brinevan.easyvoicerecorder.service;

class FileFinishedRunnable implements Runnable {
    final TransferProgressListener listener;
    final long fileLength;

    FileFinishedRunnable(final TransferProgressListener listener, final long fileLength) {
        this.listener = listener;
        this.fileLength = fileLength;
    }

    @Override
    public void run() {
        listener.task.bytesBefore += fileLength;
        listener.task.bytesCopied = 0;
        final TransferListener strongRef = listener.task.service.currentListener();
        if (strongRef != null) {
            strongRef.onProgress(listener.task.bytesBefore, listener.task.totalBytes);
        }
    }
}
