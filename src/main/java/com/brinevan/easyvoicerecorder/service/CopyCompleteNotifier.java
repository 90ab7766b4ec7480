/*
 * Shows the copy-complete toast on the service handler; a copy leaves nothing further for this
 * step, and the finisher posted after it does the clean-up.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.MessageReporter;
import unnamed.MessageType;
import unnamed.ResourceIds;

class CopyCompleteNotifier implements Runnable {
    final FileTransferTask task;

    CopyCompleteNotifier(final FileTransferTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Report that the copy is complete
        MessageReporter.showMessage(task.service, MessageType.TOAST,
                task.service.getString(ResourceIds.copyComplete));
    }
}
