/*
 * Asks the media scanner to index one file and routes the completion through
 * ScanCompletedListener. Its Handler is created on the calling thread, so the follow-up work runs
 * on that thread's looper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;

import java.io.File;

public class MediaScannerHelper {
    @TargetApi(8)
    public static void scanMedia(Context context, File file) {
        Handler uiHandler = new Handler();
        MediaScannerConnection.scanFile(context,
                new String[] { file.getAbsolutePath() }, null,
                new ScanCompletedListener(uiHandler, context, file));
    }
}
