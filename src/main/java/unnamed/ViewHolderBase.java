/*
 * Checkbox and row position that CheckClickListener needs from file and folder rows.
 */
package unnamed;

import android.widget.CheckBox;

class ViewHolderBase {
    CheckBox checkBox;
    int position;
}
