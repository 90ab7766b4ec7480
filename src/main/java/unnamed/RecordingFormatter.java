/*
 * Shared helpers that put a formatted data rate or a remaining-time figure into a localized format
 * string.
 */
package unnamed;

class RecordingFormatter {
    static String formatDataRate(final String format, final int byteRate) {
        return String.format(format,
                ByteSizeFormat.formatBytesCompact(byteRate));
    }

    static String formatTimeRemaining(final String format, final long freeBytes, final int bytesPerSecond) {
        // Integer division drops the remainder, so 25000 free bytes at a rate of 10000 gives 2,
        // which is then shown as minutes.
        final long availableSeconds = freeBytes / bytesPerSecond;
        return String.format(format,
                MinutesFormat.formatMinutes(availableSeconds));
    }
}
