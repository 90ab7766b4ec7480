/*
 * What the logger needs to know about the running app: its id (the package name), its version
 * name and whether it is a debuggable build.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppConfig {
    private final String appId;
    private final String versionName;
    private final boolean debuggable;

    public AppConfig(Context context) {
        appId = context.getPackageName();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(appId, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionName = version;
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDebuggable() {
        return debuggable;
    }
}
