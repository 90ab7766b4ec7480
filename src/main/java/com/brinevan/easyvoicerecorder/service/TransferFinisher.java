/*
 * Last step of a transfer, posted after the complete notice. It broadcasts a file list refresh, a
 * recorder UI refresh and a request to dismiss the transfer dialog. It then optionally asks the
 * media scanner to scan the affected folders. Finally it clears the service's transfer task,
 * releases its wake lock and stops the service, so the broadcasts and scans are issued while the
 * service is still running.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Broadcasts;
import unnamed.MediaScanner;

class TransferFinisher implements Runnable {
    final FileTransferTask task;
    /**
     * FileTransferTask passes its already-present, transferred and failed lists, in that order, as
     * copied, moved and sourceFiles.
     */
    final List copied;
    final List moved;
    final List sourceFiles;

    TransferFinisher(final FileTransferTask task, final List copied, final List moved,
            final List sourceFiles) {
        this.task = task;
        this.copied = copied;
        this.moved = moved;
        this.sourceFiles = sourceFiles;
    }

    @Override
    public void run() {
        final List<File> changedFiles = new ArrayList<>();
        // changedFiles holds the copied entries followed by the moved entries, and is empty when
        // both lists are empty.
        if (!copied.isEmpty() || !moved.isEmpty()) {
            changedFiles.addAll(copied);
            changedFiles.addAll(moved);
        }
        Broadcasts.sendFileListNeedsRefresh(task.service);
        Broadcasts.sendRefreshRecorderUi(task.service);
        Broadcasts.sendDismissFileTransferDialog(task.service, changedFiles, task.move);

        // Have the media scanner scan the affected folders
        if (task.service.settings.isMtpUpdateEnabled()) {
            final MediaScanner ms = new MediaScanner(task.service);

            // Parent folders of the listed files
            final Set<File> foldersToScan = new HashSet<>();
            for (final File file : (List<File>) sourceFiles) {
                if (file.getParentFile() != null) {
                    foldersToScan.add(file.getParentFile());
                }
            }

            for (final File file : (List<File>) task.sources) {
                // Walk up to the nearest existing parent folder
                File incomingFile = file.getParentFile();
                // Climbs past folders that no longer exist; reaching null means nothing is added
                // for this source.
                while (incomingFile != null && !incomingFile.exists()) {
                    incomingFile = incomingFile.getParentFile();
                }

                if (incomingFile != null) {
                    foldersToScan.add(incomingFile);
                }
            }

            for (final File folder : foldersToScan) {
                ms.notifyMediaMounted(folder);
            }
        }

        task.service.transferTask = null;
        task.service.releaseWakeLock();

        // Stop our foreground status and stop the service
        task.service.stopForeground(true);
        task.service.stopSelf();
    }
}
