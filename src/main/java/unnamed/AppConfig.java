/*
 * What the logger needs to know about the running app: its id (the package name) and its version
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppConfig {
    private final String appId;
    private final String versionName;

    public AppConfig(Context context) {
        appId = context.getPackageName();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionName = version;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersionName() {
        return versionName;
    }
}
