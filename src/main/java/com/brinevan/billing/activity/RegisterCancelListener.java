/*
 * When the registration form is cancelled, such as by the back key, this reads the email and
 * password fields and passes them to onRegisterSuccess, just as the form's Cancel button does.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
	final KiiWrapperActivity activity;
	final EditText email;
	final EditText password;

	RegisterCancelListener(KiiWrapperActivity activity, EditText email, EditText password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.presenter.onRegisterSuccess(email.getText().toString(), password.getText().toString());
	}
}
