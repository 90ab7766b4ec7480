/*
 * Handles the registration outcome. Success shows the logging-in message and logs in through
 * LoginAfterRegisterHandler. Failure logs the exception and returns the typed credentials through
 * showTrial.
 */
package unnamed;

class RegisterResponseHandler extends ResponseCallback {
    final LoginController controller;
    final String email;
    final String password;

    RegisterResponseHandler(LoginController controller, String email, String password) {
	this.controller = controller;
	this.email = email;
	this.password = password;
    }

    @Override
    public void onRegisterResponse(int resultCode, mz user, Exception e) {
	controller.view.hideLoading();
	// user is read only on this branch, where no exception was reported.
	if (e == null) {
	    controller.view.showMessage(StringIds.logging_in_title);

	    // Log the new account in right away.
	    mz.a(new LoginAfterRegisterHandler(this), String.valueOf(user.h()));
	} else {
	    AppLog.logException(e);
	    controller.view.showTrial(email, password);
	}
    }
}
