/*
 * Builds WAVE writers either from stored preferences for a new file or from the header of an
 * existing file, and tells WAVE files apart by extension only.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Factory methods for WAVE file writers.
 */
public class WavFiles {

    public static AudioFileWriter openWriter(Context context, File out, RecordingSettings preferences) throws FileNotFoundException {
        // A non-WAVE preference is a caller error and throws an unchecked exception, not
        // FileNotFoundException.
        if (preferences.getAudioFormat() == AudioFormat.WAVE) {
            int sampleRate = preferences.getSampleRate();
            boolean sixteenBit = preferences.isSixteenBitPcm();
            boolean stereo = preferences.isUsingStereo();
            return new WavFileEncoder(context, out, sampleRate, sixteenBit, stereo, preferences);
        } else
            throw new RuntimeException("Invalid encoder");
    }

    public static AudioFileWriter openForAppend(Context context, File out, RecordingSettings preferences) throws IOException {
        // The check is case-insensitive on the extension alone; the file's contents are not
        // examined here.
        String extension = PathUtils.getExtension(out);
        if (extension.equalsIgnoreCase("wav")) {
            // This constructor reads the format from the existing file's header instead of from
            // preferences.
            return new WavFileEncoder(context, out, preferences);
        } else {
            throw new RuntimeException("Should not have called this method on a non-wave file.");
        }
    }

    /**
     * Like openForAppend, this decision rests only on the extension.
     */
    public static boolean isWavFile(File out) {
        String extension = PathUtils.getExtension(out);
        return extension.equalsIgnoreCase("wav");
    }

}
