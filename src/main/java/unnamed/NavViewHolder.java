/*
 * Cached views of a navigation row; it has no checkbox, so it keeps no position.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class NavViewHolder {
    ImageView iconView;
    TextView labelView;
}
