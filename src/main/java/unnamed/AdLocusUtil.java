/*
 * Keeps the ad SDK's site key, targeting and ad type in its own preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririria.adlocus.AdTargeting;
import com.pririria.adlocus.Gender;

/**
 * Stores and reads the ad SDK's settings in a private preferences file of its own, reached through
 * the application context. prepare seeds a banner ad type once, setters write or remove keys and
 * commit at once, and getters rebuild the values with defaults. Targeting is stored as three keys
 * and counts as set only while its "targeting" key exists.
 */
public final class AdLocusUtil {
    public static final int AD_TYPE_BANNER = 0;
    private static final String PREFERENCES = "com.pririria.adlocus";

    private AdLocusUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Makes sure the preferences exist, with the banner type when none is stored. */
    public static void prepare(Context context) {
        // Writes only when no type is stored, so a type set earlier survives repeated calls.
        if (!preferences(context).contains("adType")) {
            preferences(context).edit().putInt("adType", AD_TYPE_BANNER).commit();
        }
    }

    public static void setSiteKey(Context context, String siteKey) {
        // A null key removes the entry, so getSiteKey then returns null again.
        if (siteKey == null) {
            preferences(context).edit().remove("siteKey").commit();
        } else {
            preferences(context).edit().putString("siteKey", siteKey).commit();
        }
    }

    public static String getSiteKey(Context context) {
        return preferences(context).getString("siteKey", null);
    }

    public static void setTargeting(Context context, AdTargeting targeting) {
        if (targeting == null) {
            // All three keys are removed together, so getTargeting reports no targeting instead of
            // a partial one.
            preferences(context).edit().remove("age").remove("gender").remove("targeting").commit();
        } else {
            preferences(context).edit().putInt("age", targeting.getAge()).putString("gender", targeting.getGender().name())
                    .putBoolean("targeting", targeting.isEnabled()).commit();
        }
    }

    public static AdTargeting getTargeting(Context context) {
        final SharedPreferences preferences = preferences(context);
        // The "targeting" key is the marker: without it, no targeting is returned even if age or
        // gender were left behind.
        if (!preferences.contains("targeting")) {
            return null;
        }
        final AdTargeting targeting = new AdTargeting();
        // -1 stands for an unknown age; a missing gender reads as UNKNOWN.
        targeting.setAge(preferences.getInt("age", -1));
        targeting.setGender(Gender.valueOf(preferences.getString("gender", Gender.UNKNOWN.name())));
        targeting.setEnabled(preferences.getBoolean("targeting", false));
        return targeting;
    }

    public static int getAdType(Context context) {
        return preferences(context).getInt("adType", AD_TYPE_BANNER);
    }

    /** The request's ad type for a stored type; an invalid one falls back to the banner. */
    public static int toAdType(int adType) {
        // Negative types become the banner: -1 gives 0, while 3 stays 3.
        return adType >= 0 ? adType : AD_TYPE_BANNER;
    }
}
