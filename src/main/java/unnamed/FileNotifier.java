/*
 * A Runnable that ScanTask posts; it shows one file's pinned notification through the task's
 * listener on the Handler's thread.
 */
package unnamed;

import java.io.File;

class FileNotifier implements Runnable {
    final ScanTask task;
    final File file;

    FileNotifier(ScanTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        task.listener.showPinnedNotification(file);
    }
}
