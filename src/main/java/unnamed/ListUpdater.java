/*
 * Forwards each list that a FileListLoader delivers to the adapter's updateItems.
 */
package unnamed;

import java.util.List;

class ListUpdater implements ListCallback {
    final FileListAdapter adapter;

    ListUpdater(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFilesLoaded(List files) {
        adapter.updateItems(files);
    }
}
