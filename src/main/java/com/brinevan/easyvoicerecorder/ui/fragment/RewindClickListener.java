/*
 * On click, moves playback back five seconds through playbackControls; nothing happens while those
 * controls are null.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    RewindClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.playbackControls != null) {
            fragment.playbackControls.seekRelative(-5);
        }
    }
}
