/*
 * Callback that the host context implements to receive help-action clicks.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

public interface HelpActionListener {
    void onHelpAction();
}
