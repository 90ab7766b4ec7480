/*
 * Sends a cancel of the login form, such as by the back key, to onCloseClicked, the same call its
 * Cancel button makes.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final KiiWrapperActivity activity;
	LoginCancelListener(KiiWrapperActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.presenter.onCloseClicked();

	}
}
