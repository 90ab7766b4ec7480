/*
 * Cached views of a file row, plus the background resource that was last applied to it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder extends ViewHolderBase {
    View itemLayout;

    /**
     * -1 matches neither value getView sets, so the first bind always applies one.
     */
    int activatedBackground = -1;

    ImageView pinnedIcon;

    TextView nameView;
    TextView dateView;
    TextView sizeView;
    TextView durationView;
}
