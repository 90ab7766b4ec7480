/*
 * Opens a URL in whatever app handles a view intent. When no app is available, it shows a long
 * toast and logs the error.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class UrlOpener {
    public static void openUrl(final Context context, final String url) {
        final Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(privacyIntent);
        } catch (ActivityNotFoundException e) {
            // The same localized text is shown to the user and written to the log, along with the
            // exception.
            Toast.makeText(context, context.getString(ResourceIds.noBrowserApp), Toast.LENGTH_LONG).show();
            AppLog.logError(context.getString(ResourceIds.noBrowserApp), e);
        }
    }
}
