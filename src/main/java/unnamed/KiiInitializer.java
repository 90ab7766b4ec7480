/*
 * Starts the app's background services once the Application is built: the usage collector.
 */
package unnamed;

import android.content.Context;

import com.brivelor.cloud.collector.CollectorAgent;

public final class KiiInitializer {
    private KiiInitializer() {
    }

    public static void initialize(Context context) {
        CollectorAgent.start(context);
    }
}
