/*
 * Handles the registration form's Cancel button by passing the typed email and password to
 * onRegisterSuccess. RegisterCancelListener makes the same call, so Cancel and back close the form
 * the same way.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterNegativeClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	final EditText email;
	final EditText password;

	RegisterNegativeClickListener(KiiWrapperActivity activity, EditText email, EditText password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.onRegisterSuccess(email.getText().toString(), password.getText().toString());
	}
}
