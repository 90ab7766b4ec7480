/*
 * Contract CardManager uses to decide, size, build, hide and tear down each card.
 */
package unnamed;

import android.view.View;

public interface
Card {
    boolean shouldShow();
    void onResume();
    View createView();
    int getHeight();
    void onHide();
    void onDestroy();
}
