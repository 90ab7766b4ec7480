/*
 * The threshold label updates live while the slider moves, and the raw progress is saved to
 * settings only when the touch ends.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.widget.SeekBar;

import unnamed.DecibelFormatter;

class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RecorderFragment fragment;

    ThresholdSeekBarListener(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.settings.setNoiseGateLevel(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // The label shows progress converted by DecibelFormatter.toDb, while settings store the
        // unconverted progress.
        fragment.thresholdView.setText(DecibelFormatter.formatDb(DecibelFormatter.toDb(progress)));
    }
}
