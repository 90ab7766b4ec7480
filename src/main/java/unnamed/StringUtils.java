/*
 * Turns the app's HTML-marked texts into styled text.
 */
package unnamed;

import android.text.Html;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence toHtml(String html) {
        return Html.fromHtml(html);
    }

    /** A message whose file names are marked up (bold) in HTML. */
    public static CharSequence formatMessage(String message) {
        return Html.fromHtml(message);
    }
}
