/*
 * Opens the tapped folder in the folder picker.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped folder row in the folder picker: the adapter moves into that entry, then the
 * selector is given the folder the adapter ends up in.
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FolderSelector selector;

    FolderItemClickListener(final FolderSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        selector.folderAdapter.openEntry(position);
        // Read only after openEntry, so the selector gets the folder just entered rather than the
        // previous one.
        selector.updateCurrentFolder(selector.folderAdapter.getCurrentFolder());
    }
}
