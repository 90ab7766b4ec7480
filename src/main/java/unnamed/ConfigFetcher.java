/*
 * Fetches the collector's settings (JSON) with an HTTP GET and keeps the answer as the last
 * settings, which the collector reads again at its next start. Returns null when it fails.
 */
package unnamed;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class ConfigFetcher {
    private ConfigFetcher() {
    }

    public static String fetchConfigString(Context context, String url) {
        try {
            final HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
            final String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                CollectorUtils.logError("Config fetch failed: " + response.getStatusLine(), null);
                return null;
            }
            SettingsStore.preferences(context).edit().putString("lastSettings", body).commit();
            return body;
        } catch (Exception e) {
            CollectorUtils.logError("Config fetch failed", e);
            return null;
        }
    }
}
