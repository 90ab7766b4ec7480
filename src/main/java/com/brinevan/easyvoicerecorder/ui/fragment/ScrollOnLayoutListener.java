/*
 * Waits for the help scroll view to be laid out, then scrolls the help section to the given
 * anchor.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.ViewTreeObserver;

class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HelpDetailFragment fragment;
    final String page;

    ScrollOnLayoutListener(HelpDetailFragment fragment, String page) {
        this.fragment = fragment;
        this.page = page;
    }

    public void onGlobalLayout() {
        // Layout passes are ignored until the view has a measured height; after that the listener
        // removes itself so it fires once, and the scroll is posted with a 100 ms delay.
        if (fragment.scrollView.getMeasuredHeight() > 0) {
            fragment.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            fragment.scrollView.postDelayed(new ScrollToAnchorRunnable(this), 100);
        }
    }

}
