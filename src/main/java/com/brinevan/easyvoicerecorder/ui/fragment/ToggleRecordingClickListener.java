/*
 * Each click on the record button calls the fragment's toggleRecording method.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

class ToggleRecordingClickListener implements View.OnClickListener {
    final RecorderFragment fragment;

    ToggleRecordingClickListener(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleRecording();
    }
}
