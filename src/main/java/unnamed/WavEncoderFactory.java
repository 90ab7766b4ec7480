/*
 * Chooses an encoder from the stored audio-format preference or from a file's extension. WAVE is
 * the only format handled; every other case returns null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Factory methods to create encoders.
 */
public class WavEncoderFactory {

    public static Encoder createEncoder(Context context, RecordingSettings settings, LicenseChecker onLicenseNeeded) {
        AudioFormat audioFormat = settings.getAudioFormat();

        if (audioFormat == AudioFormat.WAVE)
            return new WavEncoder(context, settings, onLicenseNeeded);
        else
            return null;
    }

    /**
     * The choice depends only on the file's extension, not on the format preference, which suits
     * appending to an existing file.
     */
    public static Encoder createWavEncoderForFile(Context context, File file, RecordingSettings settings, LicenseChecker onLicenseNeeded) {
        if (isWavFile(file))
            return new WavEncoder(context, settings, onLicenseNeeded);
        else
            return null;
    }

    public static boolean isWavFile(File file) {
        return WavFiles.isWavFile(file);
    }

    /**
     * context is not used; the answer comes only from the preference.
     */
    public static boolean isWaveEncoding(Context context, RecordingSettings settings) {
        AudioFormat audioFormat = settings.getAudioFormat();
        return audioFormat == AudioFormat.WAVE;
    }

}
