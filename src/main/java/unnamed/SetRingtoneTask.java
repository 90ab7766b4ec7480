/*
 * Makes the scanned file the default ringtone and reports the outcome to the user. A null URI from
 * the scan, or any exception while setting the ringtone, produces the same failure message through
 * the CALLBACK channel; success is shown as a toast.
 */
package unnamed;

import android.media.RingtoneManager;
import android.net.Uri;

class SetRingtoneTask implements Runnable {
    final ScanCompletedListener listener;
    final Uri uri;

    SetRingtoneTask(ScanCompletedListener listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void run() {
        // No URI means the scan did not register the file, so there is nothing to set.
        if (uri == null) {
            MessageReporter.showMessage(
                    listener.context,
                    MessageType.CALLBACK,
                    listener.context.getString(ResourceIds.couldNotSetRingtone, listener.file.getName()));
            return;
        }

        try {
            RingtoneManager.setActualDefaultRingtoneUri(
                    listener.context,
                    RingtoneManager.TYPE_RINGTONE, uri);

            MessageReporter.showMessage(
                    listener.context,
                    MessageType.TOAST,
                    listener.context.getString(ResourceIds.setAsRingtone, listener.file.getName()));
        } catch (Exception e) {
            AppLog.log(e);
            MessageReporter.showMessage(
                    listener.context,
                    MessageType.CALLBACK,
                    listener.context.getString(ResourceIds.couldNotSetRingtone, listener.file.getName()));
        }
    }
}
