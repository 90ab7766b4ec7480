/*
 * Chooses an Encoder by asking WavEncoderFactory first and RecorderFactory second, for both
 * settings-based and file-based creation. The two support checks ask the same pair in the same
 * order.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class EncoderFactory {

    /**
     * Returns a non-null encoder, or throws an unchecked RuntimeException when both factories
     * return null.
     */
    public static Encoder createEncoder(Context context, RecordingSettings recordingSettings, LicenseChecker licenseChecker) {
        // Tries the preferred factory first.
        Encoder encoder = WavEncoderFactory.createEncoder(context, recordingSettings, licenseChecker);

        if (encoder == null) {
            // Falls back to the second factory.
            encoder = RecorderFactory.createRecorder(context, recordingSettings);
        }

        if (encoder == null) {
            // No factory could create an encoder.
            throw new RuntimeException("Invalid encoder");
        }

        return encoder;
    }

    /**
     * Same fallback for a given output file: a WAV-specific creator first, then RecorderFactory's
     * file variant, which receives neither the settings nor the license checker.
     */
    public static Encoder createEncoderForFile(Context context, File outFile, RecordingSettings recordingSettings, LicenseChecker licenseChecker) {
        // Tries the preferred factory first for the given output file.
        Encoder encoder = WavEncoderFactory.createWavEncoderForFile(context, outFile, recordingSettings, licenseChecker);

        if (encoder == null) {
            // Falls back to the second factory.
            encoder = RecorderFactory.createRecorder(context, outFile);
        }

        if (encoder == null) {
            // No factory could create an encoder.
            throw new RuntimeException("Invalid encoder");
        }

        return encoder;
    }

    public static boolean isFileEncodingSupported(File outFile) {
        // Short-circuits: RecorderFactory is asked only when WavEncoderFactory does not treat the
        // file as WAV.
        return WavEncoderFactory.isWavFile(outFile) || RecorderFactory.isFileSupported(outFile);
    }

    public static boolean isEncodingSupported(Context context, RecordingSettings recordingSettings) {
        return WavEncoderFactory.isWaveEncoding(context, recordingSettings) || RecorderFactory.isSupported(context);
    }
}
