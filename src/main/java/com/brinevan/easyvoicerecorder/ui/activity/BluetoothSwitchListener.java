/*
 * The Bluetooth screen's switch: on turns the Bluetooth microphone on, off turns it off.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.widget.CompoundButton;

class BluetoothSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BluetoothConfigActivity activity;

    BluetoothSwitchListener(BluetoothConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.presenter.turnBluetoothOn();
        } else {
            activity.presenter.turnBluetoothOff();
        }
    }
}
