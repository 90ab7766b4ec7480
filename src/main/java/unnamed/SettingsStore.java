/*
 * When the collector's settings must be fetched again, and where from.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    private SettingsStore() {
    }

    /**
     * All three methods share this one private preferences file.
     */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.brivelor.collector.setting", Context.MODE_PRIVATE);
    }

    public static boolean isDataCollectorExpired(Context context) {
        // With no expireTime stored, the default 0 makes the settings count as expired right away.
        return System.currentTimeMillis() >= preferences(context).getLong("expireTime", 0);
    }

    public static String getConfigUrl(Context context) {
        return AppMetaData.metaData(context).getString("com.brivelor.collector.ConfigUrl");
    }

    public static void setDataCollectorExpireTime(Context context, long time) {
        // commit writes synchronously, so a check made right after sees the new time. The time is
        // in wall-clock milliseconds, compared with currentTimeMillis.
        preferences(context).edit().putLong("expireTime", time).commit();
    }
}
