/*
 * Decibel helpers. toDb offsets a range value by -50, so 20 gives -30. dbToAmplitude is
 * 10^(dB/20), so 20 dB gives 10, and dbToGain subtracts 1 from that, so 0 dB gives 0.
 */
package unnamed;

import java.util.Locale;

public class DecibelFormatter {
    public static String formatDb(double db) {
        // Rounded to whole decibels in the default locale; for example, -29.6 gives "-30 dB".
        return String.format(Locale.getDefault(), "%1$.0f dB", db);
    }

    public static int identity(int dbRange) {
        return dbRange;
    }

    public static int toDb(int dbRange) {
        return -(50 - dbRange);
    }

    public static double dbToAmplitude(double db) {
        return Math.pow(10, db / 20.0);
    }

    public static double dbToGain(double db) {
        return Math.pow(10, db / 20.0) - 1.0;
    }
}
