/*
 * Coarse recording states reported to callers.
 */
package unnamed;

public enum RecordingStatus {
    RECORDING,
    PAUSED,
    WAITING_FOR_BLUETOOTH,
    STOPPED
}
