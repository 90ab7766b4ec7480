/*
 * Asks the system to turn Bluetooth on.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.view.View;

/**
 * Click listener that asks the activity's presenter to turn Bluetooth on. The presenter is read at
 * click time, so it must already be set when the first click arrives.
 */
class TurnOnBluetoothListener implements View.OnClickListener {
    final BluetoothConfigActivity activity;

    TurnOnBluetoothListener(BluetoothConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onTurnOnBluetoothClicked();
    }
}
