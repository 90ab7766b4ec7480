/*
 * Callback that the host context implements to receive clicks on the About item.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

public interface AboutListener {
    void onAbout();
}
