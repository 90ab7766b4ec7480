/*
 * Submits the registration form. At click time it reads the email, password and confirm-password
 * fields and passes all three strings to startRegister. No comparison is made here, so any check
 * that password and confirmation match happens in the controller.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	final EditText email;
	final EditText password;
	final EditText confirmPassword;

	RegisterClickListener(KiiWrapperActivity activity, EditText email, EditText password, EditText confirmPassword) {
		this.activity = activity;
		this.email = email;
		this.password = password;
		this.confirmPassword = confirmPassword;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.startRegister(email.getText().toString(), password.getText().toString(), confirmPassword.getText().toString());
	}
}
