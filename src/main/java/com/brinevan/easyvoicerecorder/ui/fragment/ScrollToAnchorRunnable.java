/*
 * Scrolls helpSectionView to the page anchor held by the listener that posted this runnable.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

class ScrollToAnchorRunnable implements Runnable {
    final ScrollOnLayoutListener listener;

    ScrollToAnchorRunnable(ScrollOnLayoutListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.helpSectionView.scrollToAnchor(listener.page);
    }

}
