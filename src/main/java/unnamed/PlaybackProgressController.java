/*
 * Couples a SeekBar and elapsed/total TextViews to PlaybackService's position.
 * ProgressPositionListener takes position reports from the service and starts ProgressUpdateTask,
 * which derives progress from startTime and totalDuration and calls updateProgress about every
 * 30 ms.
 * SeekBarChangeListener turns user drags into seekTo calls. Progress is passed around as a percent
 * (0 to 100), while the seek bar holds percent × 100, and totalDuration is in milliseconds.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinevan.easyvoicerecorder.service.PlaybackPositionListener;
import com.brinevan.easyvoicerecorder.service.PlaybackService;
import com.brinevan.easyvoicerecorder.service.ServiceConnector;

public class PlaybackProgressController {

    private final StringBuilder formatBuilder = new StringBuilder();
    private final PlaybackPositionListener playbackListener = new ProgressPositionListener(this);
    private final SeekBar seekBar;
    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBarChangeListener(this);
    final Handler handler = new Handler();
    final Runnable progressTask = new ProgressUpdateTask(this);
    final ServiceConnector playbackService;
    final TextView elapsedText;
    final TextView totalText;
    boolean playing = false;
    /**
     * True between touch start and touch stop on the bar; blocks automatic bar updates so a drag
     * is not overridden.
     */
    boolean seeking;
    /**
     * In System.nanoTime units, since the progress code subtracts it from System.nanoTime.
     */
    long startTime;
    int totalDuration;
    private int elapsedSeconds;
    /**
     * Last second written to elapsedText, so the text is re-formatted at most once per second, not
     * on every 30 ms tick.
     */
    private long lastSecond = -1;

    public PlaybackProgressController(final SeekBar seekBar, final TextView elapsedText, final TextView totalText, final ServiceConnector playbackService) {
        this.seekBar = seekBar;
        this.elapsedText = elapsedText;
        this.totalText = totalText;
        this.playbackService = playbackService;
        this.seekBar.setOnSeekBarChangeListener(seekListener);

        setElapsedSeconds(0);
        setTotalSeconds(0);
    }

    /**
     * Takes a percent; e.g. 25.0 sets the bar to 2500.
     */
    final void updateProgress(final double progress, final long elapsedMillis) {
        if (!seeking) {
            seekBar.setProgress((int) (100d * progress));
        }

        final int elapsedSeconds = (int) (elapsedMillis / 1000);

        if (elapsedSeconds != lastSecond) {
            setElapsedSeconds(elapsedSeconds);
            lastSecond = elapsedSeconds;
        }
    }

    private void setElapsedSeconds(final int seconds) {
        elapsedText.setText(DateUtils.formatElapsedTime(formatBuilder, seconds));
        elapsedSeconds = seconds;
    }

    final void setTotalSeconds(final int seconds) {
        totalText.setText(DateUtils.formatElapsedTime(formatBuilder, seconds));

        // Match the elapsed text width to the total text width before drawing
        totalText.getViewTreeObserver().addOnPreDrawListener(new WidthSyncListener(this));
    }

    /**
     * Only a playing service is told to seek, and its listener is registered again to receive the
     * new position.
     */
    void seekTo(final double progress) {
        if (playbackService.getService() != null && ((PlaybackService) playbackService.getService()).isPlaying()) {
            ((PlaybackService) playbackService.getService()).seek(progress);
            ((PlaybackService) playbackService.getService()).addPositionListener(playbackListener);
        }

        if (!playing) {
            // Percent / 100000 × milliseconds gives seconds, rounded: 50 percent of 120000 ms shows
            // 60 s.
            final int seconds = (int) Math.round(progress / 100000d * totalDuration);
            setElapsedSeconds(seconds);
        }
    }

    /**
     * Example: 30 s of 120000 ms gives 25 percent and bar progress 2500; results outside 0 to 100
     * are clamped, and nothing happens while the duration is 0.
     */
    public void onSeekPosition(final int seconds) {
        if (totalDuration > 0) {
            double progress = (double) (seconds * 1000) / (double) totalDuration * 100d;

            if (progress < 0) {
                progress = 0;
            } else if (progress > 100) {
                progress = 100;
            }

            seekTo(progress);
            seekBar.setProgress((int) (progress * 100));
        }
    }

    /**
     * Skips from the last shown elapsed second; onSeekPosition clamps the target to the track.
     */
    public void seekRelative(final int secondsToSkip) {
        if (totalDuration > 0) {
            onSeekPosition(elapsedSeconds + secondsToSkip);
        }
    }

    /**
     * Clears duration and start time, then registers the listener so the next position report
     * fills them again.
     */
    public void reset() {
        startTime = 0;
        totalDuration = 0;
        ((PlaybackService) playbackService.getService()).addPositionListener(playbackListener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopUpdates() {
        playing = false;
        handler.removeCallbacks(progressTask);
    }

    /**
     * Stops the ticker, then puts the bar and elapsed text back at zero.
     */
    public void resetPosition() {
        stopUpdates();
        updateProgress(0, 0);
    }

    public double getProgressFraction() {
        return (double) seekBar.getProgress() / 100d;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    /**
     * restoreState reads back the same two keys.
     */
    public void saveState(final Bundle outBundle) {
        outBundle.putString("BUNDLE_STRING_TIME", elapsedText.getText().toString());
        outBundle.putString("BUNDLE_STRING_TOTAL_TIME", totalText.getText().toString());
    }

    public void restoreState(final Bundle inBundle) {
        elapsedText.setText(inBundle.getString("BUNDLE_STRING_TIME"));
        totalText.setText(inBundle.getString("BUNDLE_STRING_TOTAL_TIME"));
    }
}
