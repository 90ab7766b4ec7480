/*
 * On click, opens the Seek dialog prefilled with the text now shown in playbackTimerView and the
 * fragment's isOverOneHour() flag.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

import com.brinevan.easyvoicerecorder.ui.fragment.dialog.Seek;

class SeekDialogClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    SeekDialogClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Seek.show(fragment.getFragmentManager(), fragment.playbackTimerView.getText().toString(), fragment.isOverOneHour());
    }
}
