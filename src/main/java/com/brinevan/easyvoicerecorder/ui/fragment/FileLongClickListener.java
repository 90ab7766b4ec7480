/*
 * A long press on a row selects that row in the fragment's fileListAdapter by its adapter
 * position.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class FileLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileListFragment fragment;

    FileLongClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.fileListAdapter.toggleItem(position);
        // Returning true consumes the long press, so it is not treated as an ordinary click.
        return true;
    }
}
