/*
 * Sends a press of the upgrade confirmation's Cancel button to onHomeClicked, the same call made
 * when that dialog is cancelled.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class UpgradeCancelClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	UpgradeCancelClickListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.onHomeClicked();
	}
}
