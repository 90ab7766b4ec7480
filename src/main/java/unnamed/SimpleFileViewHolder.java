package unnamed;

import android.widget.TextView;

/**
 * Caches the name TextView of a recycled SimpleFileListAdapter row.
 */
class SimpleFileViewHolder {
   TextView nameView;
}
