/*
 * Whether the device has a microphone.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the package manager whether the device declares the microphone feature.
 */
public final class AudioInputChecker {
    private AudioInputChecker() {
    }

    public static boolean hasAudioInput(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }
}
