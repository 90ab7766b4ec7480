/*
 * Stand-in for the cloud service's session: the signed-in user's token.
 */
package unnamed;

public final class UserSession {
    private UserSession() {
    }

    public static Session current() {
        return new Session(mz.currentToken());
    }

    public static void restore(String token) {
        mz.restore(token);
    }

    public static class Session {
        private final String token;

        Session(String token) {
            this.token = token;
        }

        public String token() {
            return token;
        }
    }
}
