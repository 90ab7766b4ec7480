/*
 * Runs on the service handler after a move: shows a completion toast, then passes the source files
 * that were not already at the destination to transferSettings.transferRemaining.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;

class MoveCompleteNotifier implements Runnable {
    final FileTransferTask task;
    final List alreadyPresent;

    MoveCompleteNotifier(final FileTransferTask task, final List alreadyPresent) {
        this.task = task;
        this.alreadyPresent = alreadyPresent;
    }

    @Override
    public void run() {
        // Report that the move is complete
        MessageReporter.showMessage(task.service, MessageType.TOAST,
                task.service.getString(ResourceIds.moveComplete));

        // Collect the sources that were not already present at the destination
        final List<File> filesToDelete = new ArrayList<File>();
        for (final File file : (List<File>) task.sources) {
            // contains uses File.equals, a path comparison: sources a, b, c with b already present
            // leave a and c.
            if (!alreadyPresent.contains(file)) {
                filesToDelete.add(file);
            }
        }

        if (!filesToDelete.isEmpty()) {
            task.service.transferSettings.moveFiles(filesToDelete,
                    task.destination, task.lastFile);
        }
    }
}
