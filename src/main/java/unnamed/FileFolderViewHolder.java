/*
 * Caches the name TextView of a recycled folder-list row so binding skips findViewById.
 */
package unnamed;

import android.widget.TextView;

class FileFolderViewHolder {
   TextView nameView;
}
