/*
 * Receives service position reports: stores duration and start time, updates the total time text,
 * and then either starts ProgressUpdateTask, once per playing run as guarded by
 * controller.playing, or shows the position computed once and marks playback stopped.
 */
package unnamed;

import com.brinevan.easyvoicerecorder.service.PlaybackPositionListener;

class ProgressPositionListener implements PlaybackPositionListener {
    final PlaybackProgressController controller;

    ProgressPositionListener(PlaybackProgressController playbackController) {
        this.controller = playbackController;
    }

    public void onPositionChanged(final int duration, final long startTime, final boolean playing) {
        controller.totalDuration = duration;
        controller.startTime = startTime;
        controller.setTotalSeconds(duration / 1000);

        if (playing && duration > 0) {
            if (!controller.playing) {
                controller.handler.post(controller.progressTask);
                controller.playing = true;
            }
        } else {
            // Nanoseconds to milliseconds; a start 5 seconds ago gives 5000 ms, or 25 percent of a
            // 20000 ms track.
            final long elapsedMillis = (System.nanoTime() - startTime) / 1000000;
            controller.updateProgress((double) (100L * elapsedMillis) / duration, elapsedMillis);
            controller.playing = false;
        }
    }
}
