/*
 * Handles the login form's neutral register button. It reads the email and password fields when
 * the button is pressed and passes both strings to the controller's onRegisterFailed, so the typed
 * values go along with it.
 */
package com.brinevan.billing.activity;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterButtonClickListener implements DialogInterface.OnClickListener {
	final KiiWrapperActivity activity;
	final EditText email;
	final EditText password;

	RegisterButtonClickListener(KiiWrapperActivity activity, EditText email, EditText password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.presenter.onRegisterFailed(email.getText().toString(), password.getText().toString());
	}
}
