/*
 * Whether the device can play audio through a headset.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HeadsetChecker {
    private HeadsetChecker() {
    }

    public static boolean hasHeadset(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT);
    }
}
