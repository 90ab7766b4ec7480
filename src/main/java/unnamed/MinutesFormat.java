/*
 * Converts a count of seconds into a one-decimal minutes string in the default locale.
 */
package unnamed;

import java.util.Locale;

public class MinutesFormat {

    /**
     * Formats a length in seconds as minutes with one decimal place, using the default locale.
     * 
     * @param length the length in seconds
     * @return the minutes representation of length
     */
    public static String formatMinutes(final long length) {
        // Float division keeps the fraction, so 90 seconds becomes 1.5 and then "1.5", or "1,5" in
        // locales that use a decimal comma.
        final float minutes = length / 60F;
        return String.format(Locale.getDefault(), "%.1f", minutes);
    }

}
