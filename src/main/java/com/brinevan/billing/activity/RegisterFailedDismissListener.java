/*
 * When the registration-failed notice closes, this passes the email and password saved at
 * construction to the controller's onAccountError.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class RegisterFailedDismissListener implements DialogInterface.OnDismissListener {
	final KiiWrapperActivity activity;
	final String email;
	final String password;

	RegisterFailedDismissListener(KiiWrapperActivity activity, String email, String password) {
		this.activity = activity;
		this.email = email;
		this.password = password;

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.presenter.onAccountError(email, password);
	}
}
