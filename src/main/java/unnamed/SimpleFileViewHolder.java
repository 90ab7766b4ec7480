package unnamed;

import android.widget.TextView;

/**
 * Caches the name TextView of a recycled FileListAdapter2 row.
 */
class SimpleFileViewHolder {
   TextView nameView;
}
