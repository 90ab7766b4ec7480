/*
 * The collector's settings from the manifest's meta-data: app id, app key, server URL and flags.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the collector's settings from the app's manifest meta-data. metaData never returns null,
 * so each getter yields null or the given default instead of failing when nothing is declared.
 */
public final class AppMetaData {
    private AppMetaData() {
    }

    /**
     * Fetched again on every call; nothing is cached.
     */
    static Bundle metaData(Context context) {
        try {
            final Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // No meta-data at all and an unknown package both become an empty bundle.
            return bundle != null ? bundle : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static String getAppId(Context context) {
        return metaData(context).getString("com.brivelor.collector.AppID");
    }

    public static String getAppKey(Context context) {
        return metaData(context).getString("com.brivelor.collector.AppKey");
    }

    public static String getUrl(Context context) {
        return metaData(context).getString("com.brivelor.collector.ServerUrl");
    }

    public static boolean getBooleanMetaData(String key, boolean defaultValue, Context context) {
        return metaData(context).getBoolean(key, defaultValue);
    }
}
