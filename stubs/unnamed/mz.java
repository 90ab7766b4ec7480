/*
 * Stand-in for the cloud sign-in service's user class (the name is the one the callers use). Users
 * live in memory for the life of the process; nothing touches the network. Sign-in and register
 * answer on the main thread; a wrong password or an unknown user fails.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class mz {
    private static final Map<String, mz> users = new HashMap<String, mz>();
    private static mz current;
    private static int nextId = 1;

    private final String name;
    private String password;
    private final String token;
    private final Uri uri;

    private mz(String name) {
        this.name = name;
        int id = nextId++;
        this.token = "token-" + id;
        this.uri = Uri.parse("kiicloud://users/user" + id);
    }

    /** Whether a user is signed in. */
    public static boolean r() {
        return current != null;
    }

    /** The signed-in user. */
    public static mz p() {
        return current;
    }

    /** The user's address; its last segment is the user id. */
    public Uri o() {
        return uri;
    }

    /** The user's access token. */
    public Object h() {
        return token;
    }

    /** Signs in with a name and password. */
    public static void a(final ResponseCallback callback, String username, String password) {
        final mz user = users.get(username);
        final boolean ok = user != null && user.password.equals(password);
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    current = user;
                    callback.onLoginResponse(0, user, null);
                } else {
                    callback.onLoginResponse(1, null, new IllegalArgumentException("Wrong user name or password"));
                }
            }
        });
    }

    /** Signs in with an access token. */
    public static void a(final ResponseCallback callback, String token) {
        mz found = null;
        for (mz user : users.values()) {
            if (user.token.equals(token)) {
                found = user;
            }
        }
        final mz user = found;
        post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    current = user;
                    callback.onLoginResponse(0, user, null);
                } else {
                    callback.onLoginResponse(1, null, new IllegalArgumentException("Unknown token"));
                }
            }
        });
    }

    /** Starts building a new user with that name. */
    public static Builder f(String username) {
        if (username == null || username.length() == 0) {
            throw new IllegalArgumentException("A user name is required");
        }
        return new Builder(username);
    }

    /** Registers this user with the password. */
    public void b(final ResponseCallback callback, String password) {
        final boolean taken = users.containsKey(name);
        if (!taken) {
            this.password = password;
            users.put(name, this);
        }
        final mz user = this;
        post(new Runnable() {
            @Override
            public void run() {
                if (taken) {
                    callback.onRegisterResponse(1, null, new IllegalStateException("User exists already"));
                } else {
                    callback.onRegisterResponse(0, user, null);
                }
            }
        });
    }

    static String currentToken() {
        return current == null ? null : current.token;
    }

    static void restore(String token) {
        for (mz user : users.values()) {
            if (user.token.equals(token)) {
                current = user;
                return;
            }
        }
        throw new IllegalStateException("No session for that token");
    }

    static String currentName() {
        return current == null ? null : current.name;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        public mz a() {
            return new mz(name);
        }
    }
}
