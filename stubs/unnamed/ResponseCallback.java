/*
 * Stand-in for the cloud sign-in service's callback: override what you need.
 */
package unnamed;

public abstract class ResponseCallback {
    public void onLoginResponse(int resultCode, mz user, Exception e) {
    }

    public void onRegisterResponse(int resultCode, mz user, Exception e) {
    }
}
