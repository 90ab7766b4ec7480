/*
 * Logging and the device id for the usage collector.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

/**
 * Static helpers for the usage collector: logcat output under one tag, with debug lines written
 * only when a flag is set, and a device id for its events.
 */
public final class CollectorUtils {
    private static final String TAG = "Collector";
    /**
     * A public flag, off by default; only logDebug reads it.
     */
    public static boolean debugEnabled;

    private CollectorUtils() {
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d(TAG, message);
        }
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** The device's Android id, or else an id made once and kept. */
    public static synchronized String getDeviceId(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() > 0) {
            return androidId;
        }
        final SharedPreferences preferences = context.getSharedPreferences("com.brivelor.collector.setting", Context.MODE_PRIVATE);
        String id = preferences.getString("deviceId", null);
        // The UUID is made only on first use and then reused. The method is synchronized, so two
        // threads cannot each store a different one.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", id).commit();
        }
        return id;
    }
}
