/*
 * Once the help page has been laid out, scrolls it to the anchor.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Global layout listener that waits until the help page's ScrollView has a real height before
 * scrolling to the anchor, since an unmeasured view has nothing to scroll.
 */
class ScrollToAnchorListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HelpDetailActivity activity;
    final ScrollView scrollView;
    final String anchor;

    ScrollToAnchorListener(HelpDetailActivity activity, ScrollView scrollView, String anchor) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes that still report a height of 0 are ignored, so the listener stays
        // registered until a pass reports a measured height.
        if (scrollView.getMeasuredHeight() > 0) {
            // The listener removes itself before scrolling, so the scroll happens once even though
            // later layout passes would call it again.
            scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // The scroll is posted to run 100 milliseconds later through the view's queue instead
            // of running inside the layout callback.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.helpView.scrollToAnchor(anchor);
                }
            }, 100);
        }
    }
}
