/*
 * Shows a recording's elapsed time in a TextView, formatted by DateUtils.formatElapsedTime (75
 * seconds shows as 01:15). start schedules ElapsedTimeTask 100 ms later on the handler, and the
 * task then keeps rescheduling itself until stop removes it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.TextView;

public final class ElapsedTimeDisplay {
    final Context context;
    final Handler handler = new Handler();
    final ElapsedTimeSource source;

    private final StringBuilder elapsedBuilder = new StringBuilder();
    private final TextView timeText;
    private final Runnable tickTask = new ElapsedTimeTask(this);
    /**
     * Incremented by ElapsedTimeTask on each shown tick; drives its periodic broadcast.
     */
    int tickCount = 0;

    public ElapsedTimeDisplay(Context context, TextView timeText, ElapsedTimeSource source) {
        this.context = context;
        this.timeText = timeText;
        this.source = source;
        this.reset();
    }

    public void reset() {
        timeText.setText(DateUtils.formatElapsedTime(elapsedBuilder, 0));
    }

    public void showElapsed(long elapsedSeconds) {
        timeText.setText(DateUtils.formatElapsedTime(elapsedBuilder, elapsedSeconds));
    }

    public void start() {
        // Removing first keeps repeated start calls from leaving two self-rescheduling chains.
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, 100);
    }

    public void stop() {
        handler.removeCallbacks(tickTask);
    }
}
