/*
 * What the Bluetooth microphone presenter (unnamed.RecordingViewPresenter) shows on its screen.
 */
package com.brinevan.easyvoicerecorder.ui.view;

public interface RecordingView {
    void initialize();

    void setBluetoothChecked(boolean checked);

    void updateDetailedSummary();

    void showSettingsButton();

    void hideSettingsButton();

    void showTurnOnButton();

    void hideTurnOnButton();
}
