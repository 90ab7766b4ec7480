/*
 * One button toggles playback: it stops while the fragment's playing flag is set and otherwise
 * calls playHighlightedFile.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

class ControlsToggleClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    ControlsToggleClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.playing) {
            fragment.stopPlayback();
        } else {
            fragment.playHighlightedFile();
        }
    }
}
