/*
 * Describes the device and the app for every collected event.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the device and app values attached to collected events. It reads the model, manufacturer,
 * OS release, SDK level, locale and screen density, plus the app's version name when the package
 * manager can find it. Each entry has a type code matching the getter EnvironmentValue expects.
 */
public class EnvironmentCollector {
    private final Context context;

    public EnvironmentCollector(Context context) {
        this.context = context;
    }

    public Map<String, EnvironmentValue> collect() {
        final Map<String, EnvironmentValue> values = new HashMap<String, EnvironmentValue>();
        // Code 1 marks text; the code chosen must match the boxed type, or the matching getter
        // will fail its cast.
        values.put("_model", new EnvironmentValue(1, Build.MODEL));
        values.put("_manufacturer", new EnvironmentValue(1, Build.MANUFACTURER));
        values.put("_osVersion", new EnvironmentValue(1, Build.VERSION.RELEASE));
        // Code 4 for int; SDK_INT boxes to Integer.
        values.put("_sdkInt", new EnvironmentValue(4, Build.VERSION.SDK_INT));
        values.put("_locale", new EnvironmentValue(1, Locale.getDefault().toString()));
        // The density float is widened to double so it boxes to Double, as code 5 and
        // getDoubleValue expect.
        values.put("_density", new EnvironmentValue(5, (double) context.getResources().getDisplayMetrics().density));
        // If the package cannot be found, the version entry is left out rather than given a null
        // value.
        try {
            values.put("_appVersion", new EnvironmentValue(1,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return values;
    }
}
