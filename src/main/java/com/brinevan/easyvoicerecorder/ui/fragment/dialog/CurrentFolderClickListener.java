/*
 * Makes the picked folder the file list's current folder.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;

import unnamed.Broadcasts;

class CurrentFolderClickListener implements DialogInterface.OnClickListener {
    final CurrentFolderSelector selector;

    CurrentFolderClickListener(final CurrentFolderSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The adapter's folder is read when the button is pressed, so the folder broadcast is
        // whichever one the user has navigated to in the picker. Nothing changes here; the change
        // is left to whatever receives the broadcast.
        Broadcasts.sendChangeCurrentFolder(selector.context, selector.folderAdapter.getCurrentFolder());
    }
}
