/*
 * Sends a cancel of the upgrade confirmation, such as by the back key, to onHomeClicked, the same
 * call its Cancel button makes.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class UpgradeCancelListener implements DialogInterface.OnCancelListener {
	final KiiWrapperActivity activity;
	UpgradeCancelListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.presenter.onHomeClicked();
	}
}
