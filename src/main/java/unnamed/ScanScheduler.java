/*
 * Paces the collector's scans: a scan is due once the interval has passed since the last one, and
 * an alarm wakes the collector when it is.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ScanScheduler {
    private final Context context;
    private long intervalMillis;
    private long lastScan = -1;

    public ScanScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setInterval(int seconds) {
        intervalMillis = seconds * 1000L;
    }

    public boolean isWithinInterval() {
        return lastScan >= 0 && System.currentTimeMillis() - lastScan < intervalMillis;
    }

    public void resetTimer(long now) {
        lastScan = now;
        final Intent wakeup = new Intent("action.alarm.wakeup");
        wakeup.setPackage(context.getPackageName());
        wakeup.putExtra("lastTime", now);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, now + intervalMillis,
                PendingIntent.getBroadcast(context, 0, wakeup, PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
