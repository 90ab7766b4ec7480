/*
 * On click, opens the UpdateNoiseGateType dialog using the fragment's FragmentManager.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;

import com.brinevan.easyvoicerecorder.ui.fragment.dialog.UpdateNoiseGateType;

class NoiseGateTypeClickListener implements View.OnClickListener {
    final RecorderFragment fragment;

    NoiseGateTypeClickListener(RecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UpdateNoiseGateType.showUpdateNoiseGateType(fragment.getFragmentManager());
    }
}
