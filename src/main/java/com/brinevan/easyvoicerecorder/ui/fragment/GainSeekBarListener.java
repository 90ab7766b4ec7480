/*
 * The gain label updates live while the slider moves, but the value is saved to settings only when
 * the touch ends.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.widget.SeekBar;

import unnamed.DecibelFormatter;

class GainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RecorderFragment fragment;

    GainSeekBarListener(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.settings.setGain(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // progress goes through DecibelFormatter.identity before formatting, unlike the threshold
        // slider, which uses toDb.
        fragment.gainView.setText(DecibelFormatter.formatDb(DecibelFormatter.identity(progress)));
    }
}
