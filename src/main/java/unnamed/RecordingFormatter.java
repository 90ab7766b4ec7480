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

    static String formatTimeRemaining(final String format, final long freeBytes, final int bytesPerMinute) {
        // Every caller passes bytes per minute; 25000 free bytes at 10000 a minute give 150
        // seconds, shown as 2.5 minutes.
        final long availableSeconds = freeBytes * 60 / bytesPerMinute;
        return String.format(format,
                MinutesFormat.formatMinutes(availableSeconds));
    }
}
