/*
 * Starts the app's background services once the Application is built.
 */
package unnamed;

import android.content.Context;

public final class KiiInitializer {
    private KiiInitializer() {
    }

    public static void initialize(Context context) {
    }
}
