/*
 * Periodic tick for ElapsedTimeDisplay: reads the elapsed milliseconds, shows whole seconds, and
 * posts itself again on the display's handler.
 */
package unnamed;

import android.os.SystemClock;

class ElapsedTimeTask implements Runnable {
    final ElapsedTimeDisplay timeDisplay;

    ElapsedTimeTask(ElapsedTimeDisplay timeDisplay) {
        this.timeDisplay = timeDisplay;
    }

    public void run() {
        long now = SystemClock.uptimeMillis();
        long next = now + 100;

        long elapsedMillis = timeDisplay.source.getElapsedMillis();

        // While the source reports 0 it polls every 100 ms; otherwise the next run lands on the
        // next whole second, e.g. 12345 ms shows 12 s and runs again 655 ms later.
        if (elapsedMillis != 0) {
            long remainder = elapsedMillis % 1000;
            next = now + 1000 - remainder;
            long secondsTick = elapsedMillis / 1000;
            timeDisplay.showElapsed(secondsTick);
            timeDisplay.tickCount++;
            // Every 180th shown tick, about three minutes at one per second, asks for the
            // available space to be refreshed.
            if (timeDisplay.tickCount % 180 == 0) {
                Broadcasts.sendRefreshAvailableSpace(timeDisplay.context);
            }
        }

        timeDisplay.handler.postAtTime(this, next);
    }
}
