/*
 * When the login-failed notice closes, this hands the email and password saved at construction to
 * showLoginError. These are fixed strings, not reads from live fields.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;

class LoginFailedDismissListener implements DialogInterface.OnDismissListener {
	final KiiWrapperActivity activity;
	final String email;
	final String password;

	LoginFailedDismissListener(KiiWrapperActivity activity, String email, String password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.presenter.showLoginError(email, password);
	}
}
