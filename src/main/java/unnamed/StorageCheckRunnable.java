/*
 * Finishes a recovery check on behalf of its job. If the configured output file is the file the
 * job handled, it clears that setting and asks for a file list refresh, because FileListLoader
 * leaves the current output file out of the list. It then shows the collected messages and calls
 * the job's prefs fallback when no displayer is registered.
 */
package unnamed;

import java.io.File;

class StorageCheckRunnable implements Runnable {
    final RecoveryCheckTask job;
    final StringBuilder messages;

    StorageCheckRunnable(RecoveryCheckTask job, StringBuilder messages) {
        this.job = job;
        this.messages = messages;
    }

    @Override
    public void run() {
        // if the current output file is the file this job handled, reset it and refresh the file list
        File tosCheck = job.settings.getOutputFile();
        // The null test comes first because equals is called on the stored output file.
        if (tosCheck != null && tosCheck.equals(job.file)) {
            job.settings.resetOutputFile();
            Broadcasts.sendFileListNeedsRefresh(job.context);
        }

        MessageReporter.showMessage(job.context, MessageType.CALLBACK, messages);
        // The message is passed to showMessage before this check, so the fallback runs in addition
        // to that call.
        if (!MessageReporter.hasDisplayer()) { // nothing can display the message; use the fallback
            job.prefs.showInterruptedNotification();
        }
    }
}
