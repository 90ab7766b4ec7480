/*
 * Receives the media scanner's completion and posts a SetRingtoneTask onto the captured Handler
 * with the scanned URI. The context and file are kept for that task's messages.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final Handler handler;
    final Context context;
    final File file;

    ScanCompletedListener(Handler handler, Context context, File file) {
        this.handler = handler;
        this.context = context;
        this.file = file;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        handler.post(new SetRingtoneTask(this, uri));
    }
}
