/*
 * Asks the platform to index media by sending broadcast intents: one for a single file, or a
 * media-mounted broadcast for a whole directory tree. Any exception during the send is logged and
 * not rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(File target) {
        try {
            this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(target)));
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public void notifyMediaMounted(File top) {
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(top));
            this.context.sendBroadcast(intent);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
