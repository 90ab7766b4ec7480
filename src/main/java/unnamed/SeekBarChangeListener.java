/*
 * Turns user drags on the playback bar into seeks: touch start sets controller.seeking, each
 * progress change while seeking calls seekTo, and touch stop clears the flag.
 */
package unnamed;

import android.widget.SeekBar;

import com.brinevan.easyvoicerecorder.service.PlaybackService;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PlaybackProgressController controller;

    SeekBarChangeListener(PlaybackProgressController playbackController) {
        this.controller = playbackController;
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Runs before seeking is cleared, because syncSeekState acts only while it is true.
        syncSeekState();
        controller.seeking = false;
    }

    void syncSeekState() {
        // Stop progress updates while seeking if the service isn't playing.
        if (controller.seeking && (!(controller.playbackService.getService() != null && ((PlaybackService) controller.playbackService.getService()).isPlaying()))) {
            controller.stopUpdates();
        }
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
        controller.seeking = true;
    }

    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        syncSeekState();

        if (controller.seeking) {
            // Bar progress is percent × 100, so 2500 becomes 25.0 percent.
            final double seekPosition = progress / 100d;
            controller.seekTo(seekPosition);
        }
    }
}
