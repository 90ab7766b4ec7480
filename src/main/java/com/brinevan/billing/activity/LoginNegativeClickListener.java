/*
 * Sends a press of the login form's Cancel button to the controller's onCloseClicked, the same
 * call LoginCancelListener makes.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class LoginNegativeClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	LoginNegativeClickListener(KiiWrapperActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.onCloseClicked();
	}
}
