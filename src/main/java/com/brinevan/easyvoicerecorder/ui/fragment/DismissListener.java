/*
 * Callback that the host context implements to receive dismiss clicks.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

public interface DismissListener {
    void onDismiss();
}
