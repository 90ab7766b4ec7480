/*
 * Handles the login form's positive button. It reads the email and password fields at click time,
 * not at construction, so later edits are included, and passes both strings to startLogin.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class LoginClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	final EditText email;
	final EditText password;

	LoginClickListener(KiiWrapperActivity activity, EditText email, EditText password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.startLogin(email.getText().toString(), password.getText().toString());
	}
}
