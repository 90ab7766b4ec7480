/*
 * Handles OK on the upgrade confirmation. The fields named email and password receive the
 * description and price from showProduct and are passed unchanged to startPurchase.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class UpgradeConfirmClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	final String email;
	final String password;

	UpgradeConfirmClickListener(KiiWrapperActivity activity, String email, String password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.startPurchase(email, password);
	}
}
