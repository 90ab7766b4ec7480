/*
 * Common contract for the per-format text shown about a recording: format, data rate, and time
 * remaining for a given free space.
 */
package unnamed;

public interface RecordingInfo {
    String getFormatDescription();
    String getTimeRemainingDescription(final long freeBytes);
    String getDataRateDescription();
}
