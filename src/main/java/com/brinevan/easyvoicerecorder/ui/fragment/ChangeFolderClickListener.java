/*
 * On click, opens the CurrentFolderSelector dialog, starting at the storage directory taken from
 * the fragment's storageSettings.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

import com.brinevan.easyvoicerecorder.ui.fragment.dialog.CurrentFolderSelector;

class ChangeFolderClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    ChangeFolderClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // storageSettings must already be set when the click arrives, because its directory is
        // read with no null check.
        CurrentFolderSelector.showCurrentFolderSelector(fragment.getFragmentManager(), fragment.storageSettings.getStorageDirectory());
    }
}
