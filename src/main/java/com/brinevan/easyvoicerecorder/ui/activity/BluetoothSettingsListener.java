/*
 * Opens the system's Bluetooth settings.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.view.View;

class BluetoothSettingsListener implements View.OnClickListener {
    final BluetoothConfigActivity activity;

    BluetoothSettingsListener(BluetoothConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's presenter must already be set when the first click arrives, because it is
        // read at click time and not in the constructor.
        activity.presenter.openBluetoothSettings();
    }
}
