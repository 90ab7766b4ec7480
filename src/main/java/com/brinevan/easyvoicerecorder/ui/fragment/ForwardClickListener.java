/*
 * On click, moves playback forward five seconds through playbackControls; nothing happens while
 * those controls are null.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    ForwardClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.playbackControls != null) {
            fragment.playbackControls.seekRelative(5);
        }
    }
}
