/*
 * Carries the typed email and password through an asynchronous login to handleLoginResult;
 * resultCode and user are ignored.
 */
package unnamed;

class LoginResponseHandler extends ResponseCallback {
    final LoginController controller;
    final String email;
    final String password;

    LoginResponseHandler(LoginController controller, String email, String password) {
	this.controller = controller;
	this.email = email;
	this.password = password;
    }

    @Override
    public void onLoginResponse(int resultCode, mz user, Exception e) {
	controller.handleLoginResult(email, password, e);
    }
}
