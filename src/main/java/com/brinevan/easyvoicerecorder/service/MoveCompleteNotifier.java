/*
 * Runs on the service handler after a move: shows a completion toast, then moves the pins and stored
 * lengths of each source file that was not already at the destination to its new path.
 */
package com.brinevan.easyvoicerecorder.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

        for (final File file : filesToDelete) {
            task.service.fileOperations.moveFiles(Collections.singletonList(file),
                    file, new File(task.destinationFolder, file.getName()));
        }
    }
}
