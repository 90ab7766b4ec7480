/*
 * This task runs off the main thread after FileManager is built with a license, and re-posts a
 * pinned notification for each registered file. The posts go to the Handler passed in, so each
 * notification is shown on that Handler's thread through a FileNotifier.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.util.List;

class ScanTask extends AsyncTask<Void, Void, Void> {
    final FileManager manager;
    final Context context;
    final Handler handler;
    final Notifier listener;

    ScanTask(FileManager manager, Context context, Handler handler, Notifier listener) {
        this.manager = manager;
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        StickyFileDatabase registry = StickyFileDatabase.getInstance(context);

        /* Loop through recorded files and set their notifications.
        * If the file no longer exists, remove it from the database of files. */
        try {
            // A file missing on disk is dropped from the registry instead of being pinned. Any
            // exception ends the loop, so later files are left unvisited, and the exception is
            // only logged.
            for (File file : registry.getStickiedFiles())
                if (file.exists()) handler.post(new FileNotifier(this, file));
                else registry.clearStickied(file);
        } catch (Exception e) {
            AppLog.info(e.getLocalizedMessage(), e);
        }

        return null;
    }
}
