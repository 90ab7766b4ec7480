/*
 * Chooses an encoder from the configured audio format: AMR gives ThreeGpRecorder, AAC gives
 * AacRecorder built from the quality setting, and any other format yields null. The file-based
 * overload and both support checks return fixed values.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class RecorderFactory {
    public static Encoder createRecorder(Context context, RecordingSettings prefs) {
        Encoder recorder = null;
        AudioFormat audioFormat = prefs.getAudioFormat();

        if (audioFormat == AudioFormat.AMR) {
            recorder = new ThreeGpRecorder(context, prefs);
        } else if (audioFormat == AudioFormat.AAC) {
            AudioQuality quality = prefs.getAacQuality();
            // The stereo flag is read from prefs.isUsingStereo().
            boolean stereo = prefs.isUsingStereo();

            AudioEncoderSettings audioSettings = new AudioEncoderSettings(quality, stereo);
            recorder = new AacRecorder(context, audioSettings, prefs);
        }

        return recorder;
    }

    public static Encoder createRecorder(Context context, File outputFile) {
        return null;
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static boolean isFileSupported(File file) {
        return false;
    }
}
