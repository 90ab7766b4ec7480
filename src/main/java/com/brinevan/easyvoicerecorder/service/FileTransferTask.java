/*
 * Copies or moves a list of files at background priority and hands every result back to the
 * FileTransferService handler. Progress goes through TransferProgressListener, then comes a copy
 * or move notice, then TransferFinisher. All of these are posted to the same handler in that
 * order, so the notice always runs before the finisher. The running byte count is changed only by
 * runnables on that handler.
 */
package com.brinevan.easyvoicerecorder.service;

import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;

class FileTransferTask implements Runnable {
    final FileTransferService service;

    File currentFile;
    long bytesCopied;
    /**
     * bytesBefore plus bytesCopied is the running total shown as progress against totalBytes.
     */
    long bytesBefore;
    final List sources;
    final File baseFolder;
    final File destinationFolder;
    final boolean move;
    final boolean overwrite;
    final long totalBytes;

    FileTransferTask(final FileTransferService service, final List sources, final File baseFolder,
            final File destinationFolder, final boolean move, final boolean overwrite, final long totalBytes) {
        this.service = service;
        this.bytesCopied = 0;
        this.bytesBefore = 0;
        this.sources = sources;
        this.baseFolder = baseFolder;
        this.destinationFolder = destinationFolder;
        this.move = move;
        this.overwrite = overwrite;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        // Applies to the thread that calls run.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        final List<File> failedTransfers = new ArrayList<>();

        // Files that were present in the destination folder. With moves,
        // we don't want to delete these from the source folder or they
        // will be deleted!
        final List<File> alreadyPresent = new ArrayList<>();

        // The successfully transferred files
        final List<File> transferredTo = new ArrayList<>();

        final TransferProgressListener listener = new TransferProgressListener(this);

        // FileUtils fills the three result lists before anything is posted here, so the runnables
        // below read complete lists.
        if (move) {
            FileUtils.moveFiles(sources, destinationFolder, overwrite, failedTransfers,
                    alreadyPresent, transferredTo, listener);
            service.handler.post(new MoveCompleteNotifier(this, alreadyPresent));
        } else {
            FileUtils.copyFiles(sources, destinationFolder, overwrite, failedTransfers,
                    alreadyPresent, transferredTo, listener);
            service.handler.post(new CopyCompleteNotifier(this));
        }

        // Refresh the UI, release the wake lock and stop the service
        service.handler.post(new TransferFinisher(this, alreadyPresent, transferredTo,
                failedTransfers));
    }
}
