/*
 * Cached views of a folder row; the checkbox and position come from ViewHolderBase.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder extends ViewHolderBase {
    ImageView folderIcon;
    TextView folderNameView;
}
