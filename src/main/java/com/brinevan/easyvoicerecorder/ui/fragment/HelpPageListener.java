/*
 * Callback that the host context implements to open a help page by anchor.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

public interface HelpPageListener {
    void openHelpPage(String anchor);
}
