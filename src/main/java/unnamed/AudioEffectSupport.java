/*
 * Reports whether the platform's automatic gain control, acoustic echo canceler and noise
 * suppressor effects can be used on this device; isAnyEffectAvailable is true when at least one of
 * them is.
 */
package unnamed;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

public class AudioEffectSupport {
	// ============= Public Static Methods ====================================

	public static boolean isAnyEffectAvailable() {
		return isAutomaticGainControlAvailable() || isAcousticEchoCancelerAvailable() || isNoiseSuppressorAvailable();
	}

	public static boolean isAutomaticGainControlAvailable() {
		try {
			// The API level test runs first and short-circuits, so the effect class is only
			// touched on Jelly Bean or later; any Throwable from the check is logged and read as
			// unavailable.
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && AutomaticGainControl.isAvailable();
		} catch(Throwable t) {
			AppLog.logException(t);
			return false;
		}
	}

	public static boolean isAcousticEchoCancelerAvailable() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && AcousticEchoCanceler.isAvailable();
		} catch(Throwable t) {
			AppLog.logException(t);
			return false;
		}
	}

	public static boolean isNoiseSuppressorAvailable() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && NoiseSuppressor.isAvailable();
		} catch(Throwable t) {
			AppLog.logException(t);
			return false;
		}
	}
}
