/*
 * When the password-mismatch notice closes in any way, this passes the email and password saved
 * when the notice was built to the controller's onLoginFailed.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class PasswordsMismatchDismissListener implements DialogInterface.OnDismissListener {
	final KiiWrapperActivity activity;
	final String email;
	final String password;

	PasswordsMismatchDismissListener(KiiWrapperActivity activity, String email, String password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.presenter.onLoginFailed(email, password);
	}
}
