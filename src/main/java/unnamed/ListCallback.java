/*
 * Receives a newly built entry list; ListUpdater passes it to FileListAdapter.
 */
package unnamed;

import java.util.List;

interface ListCallback {
    void onFilesLoaded(List files);
}
