/*
 * Sends the automatic login after registration to handleLoginResult with the register handler's
 * email and password, joining the plain login path.
 */
package unnamed;

class LoginAfterRegisterHandler extends ResponseCallback {
    final RegisterResponseHandler parent;

    LoginAfterRegisterHandler(RegisterResponseHandler registerHandler) {
	parent = registerHandler;
    }

    @Override
    public void onLoginResponse(int resultCode, mz user, Exception e) {
	parent.controller.handleLoginResult(parent.email, parent.password, e);
    }
}
