/*
 * Reads and writes one boolean, defaulting to false, in the default shared preferences, using the
 * product name as the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class LicensePreferences {
    private final String key;
    private final SharedPreferences prefs;

    LicensePreferences(Context context, String productName) {
        this.key = productName; // Names preference by product name
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    boolean isStored() {
        return prefs.getBoolean(key, false);
    }

    void markStored() {
        // commit writes synchronously, so isStored returns true once this returns.
        prefs.edit().putBoolean(key, true).commit();
    }
}
