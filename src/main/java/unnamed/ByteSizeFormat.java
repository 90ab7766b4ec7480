/*
 * Turns a byte count into a short size string by repeatedly dividing by 1000 and picking a unit
 * label, with a caller-chosen decimal pattern and two preset patterns.
 */
package unnamed;

import java.text.DecimalFormat;

public class ByteSizeFormat {
    private static final String[] UNITS = {"B", "kB", "MB", "GB", "TB"};
    private static final DecimalFormat FORMAT_OPTIONAL_DECIMAL = new DecimalFormat("#,##0.#");
    private static final DecimalFormat FORMAT_ONE_DECIMAL = new DecimalFormat("#,##0.0");

    public static String formatBytes(final long bytes, final DecimalFormat format) {
        final String result;
        // Zero and negative counts return "0 B" directly, which also keeps log10 from getting a
        // non-positive argument.
        if (bytes <= 0) {
            result = "0 B";
        } else {
            // The decimal digit count divided by 3 gives the unit index; for 1500 bytes, log10 is
            // about 3.18, divided by 3 is about 1.06, which truncates to 1, so the value is 1.5
            // and the unit is "kB".
            final int digitGroups = (int) (Math.log10(bytes) / Math.log10(1000));
            result = format.format(bytes / Math.pow(1000, digitGroups)) + " " + UNITS[digitGroups];
        }
        return result;
    }

    public static String formatBytes(final long bytes) {
        // With the one-decimal pattern, 1000 bytes gives "1.0 kB".
        return formatBytes(bytes, FORMAT_ONE_DECIMAL);
    }

    public static String formatBytesCompact(final long bytes) {
        // With the optional-decimal pattern, 1000 bytes gives "1 kB", and 1500 bytes gives "1.5
        // kB".
        return formatBytes(bytes, FORMAT_OPTIONAL_DECIMAL);
    }
}
