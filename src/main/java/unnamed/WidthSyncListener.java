/*
 * Pre-draw hook that gives elapsedText the width of totalText; returning false cancels the current
 * draw while the widths differ, so the frame is drawn again, and once they match it removes itself
 * and lets drawing go on.
 */
package unnamed;

import android.view.ViewTreeObserver;

class WidthSyncListener implements ViewTreeObserver.OnPreDrawListener {
    final PlaybackProgressController controller;

    WidthSyncListener(PlaybackProgressController playbackController) {
        this.controller = playbackController;
    }

    public boolean onPreDraw() {
        boolean allAreEven = false;

        if (controller.elapsedText.getWidth() != controller.totalText.getWidth()) {
            controller.elapsedText.setWidth(controller.totalText.getWidth());
        } else {
            allAreEven = true;
            controller.totalText.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        return allAreEven;
    }
}
