/*
 * Handles a checkbox click on a file or folder row. It flips the checked flag of the entry at the
 * holder's position and adjusts the adapter's count to match. The position is read when the click
 * happens, because getView rewrites it every time the view is bound to a row.
 */
package unnamed;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    private final ViewHolderBase holder;

    CheckClickListener(FileListAdapter adapter, ViewHolderBase holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // find the toggled checkbox
        int position = holder.position;

        // warning: race condition here if items have been loaded - items might no longer refer to what you think they refer to.
        // quick and dirty check for range
        if (position >= 0 && position < adapter.items.size()) {
            // Out-of-range positions are skipped. No notifyDataSetChanged is called, because the
            // CheckBox has already toggled itself on screen.
            FileEntry entry = (FileEntry) adapter.items.get(position);
            if (entry instanceof FileItem) {
                ((FileItem) entry).checked = !((FileItem) entry).checked;
                if (((FileItem) entry).checked) {
                    adapter.incrementChecked();
                } else {
                    adapter.decrementChecked();
                }
            }
            else if (entry instanceof FolderItem) {
                ((FolderItem) entry).checked = !((FolderItem) entry).checked;
                if (((FolderItem) entry).checked) {
                    adapter.incrementChecked();
                }
                else {
                    adapter.decrementChecked();
                }
            }
        }
    }
}
