/*
 * Self-rescheduling ticker that updates the playback bar every 30 ms while controller.playing is
 * true; it ends when stopUpdates clears the flag or when progress reaches 100 percent.
 */
package unnamed;

import android.os.SystemClock;

class ProgressUpdateTask implements Runnable {
    final PlaybackProgressController controller;

    ProgressUpdateTask(PlaybackProgressController progressController) {
        this.controller = progressController;
    }

    public void run() {
        if (controller.playing) {
            long delayMillis = 30;
            long next = SystemClock.uptimeMillis() + delayMillis;

            final long elapsedMillis = (System.nanoTime() - controller.startTime) / 1000000;
            // Example: started 45 s ago on a 180000 ms track gives 25 percent.
            final double progress = (double) (100L * elapsedMillis) / controller.totalDuration;

            if (progress < 100) {
                controller.updateProgress(progress, elapsedMillis);
                controller.handler.postAtTime(this, next);
            } else {
                // In case we didn't quite match 100%, make sure we tie-off
                // the progress bar and elapsed time.
                controller.updateProgress(100, controller.totalDuration);
                controller.playing = false;
            }
        }
    }
}
