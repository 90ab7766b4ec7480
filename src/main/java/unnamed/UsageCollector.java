/*
 * Records when the app's scan alarm runs (with the device's uptime) and the screen and package
 * broadcasts it receives.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.brivelor.cloud.collector.FileStorage;

import java.io.File;

public class UsageCollector extends CollectorBase {
    public UsageCollector() {
        super("app_usage");
    }

    @Override
    protected File getFile(Context context) {
        return FileStorage.getUsageFile(context);
    }

    @Override
    public void onAlarm(long alarmTime, long now) {
        if (isEnabled()) {
            record(new EventRecord().put("event", "scan").put("time", now).put("uptime", SystemClock.elapsedRealtime()));
        }
    }

    @Override
    public void onMessage(String message) {
        if (isEnabled()) {
            record(new EventRecord().put("event", message).put("time", System.currentTimeMillis()));
        }
    }
}
