/*
 * Background check for a recording left unfinished. The constructor runs on the creating thread
 * and captures settings, a Handler and the pending output file. run repairs the file if a checker
 * exists, builds a message and posts StorageCheckRunnable back to the Handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.brinevan.easyvoicerecorder.application.BaseApplication;

import java.io.File;

public class RecoveryCheckTask implements Runnable {
    final Context context;
    private final Handler handler;
    final RecordingSettings settings;
    final Notifier prefs;
    final File file;

    public RecoveryCheckTask(Context context) {
        this.context = context;
        handler = new Handler();

        settings = ((BaseApplication) context.getApplicationContext()).getComponent().getRecordingSettings();
        prefs = ((BaseApplication) context.getApplicationContext()).getComponent().getNotifier();
        file = settings.getOutputFile();
    }

    @Override
    public void run() {
        // No pending output file means nothing was left unfinished.
        if (file == null) {
            return;
        }

        StringBuilder message = new StringBuilder();
        RecoverableFileChecker checker = RecoverableCheckerFactory.getChecker(file);

        // The heading is always added, even when nothing is recovered.
        message.append(context.getString(ResourceIds.unfinishedFilesDetected)).append('\n');
        // The file is listed as recovered only if it was repaired and still exists; tiny WAV files
        // are deleted by the checker, so they are left out.
        if (checker != null && checker.isRecoverable(file) && file.exists()) {
            message.append(context.getString(ResourceIds.recoveredFiles)).append('\n');
            message.append(file.getName()).append('\n');
        }

        handler.post(new StorageCheckRunnable(this, message));
    }
}
