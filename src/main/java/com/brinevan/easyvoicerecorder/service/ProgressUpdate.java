/*
 * Adds one byte-count report to the task's running count, then passes the new total and the
 * expected total to the service's transfer listener if one is still alive.
 */
package com.brinevan.easyvoicerecorder.service;

class ProgressUpdate implements Runnable {
    final TransferProgressListener listener;
    final long bytes;

    ProgressUpdate(final TransferProgressListener listener, final long bytes) {
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        // Each report is added, not stored: with bytesBefore 0 and two reports of 4096, the second
        // run reports 8192 of totalBytes.
        listener.task.bytesCopied += bytes;
        final long totalBytesCopied = listener.task.bytesBefore
                + listener.task.bytesCopied;

        // The listener is weakly referenced and may already have been collected.
        if (listener.task.service.listener != null) {
            final TransferListener strongRef = listener.task.service.listener
                    .get();
            if (strongRef != null) {
                strongRef.onProgress(totalBytesCopied,
                        listener.task.totalBytes);
            }
        }
    }
}
