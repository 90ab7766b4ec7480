/*
 * Calls the listener once a run of all-zero buffers exceeds a sample count, then starts counting
 * again.
 */
package unnamed;

/**
 * Count silence.
 */
class SilenceCounter {

    /** Number of samples silence. */
    private int silentCount = 0;
    /** Number of samples silence before triggering. */
    private final int maxSilent;
    /** Listen to audio input. */
    private final AudioInListener listener;

    /**
     * Creates a silence counter.
     *
     * @param maxSilent threshold of number of silent samples before notifying.
     * @param listener the input listener to receive notification.
     */
    SilenceCounter(int maxSilent, AudioInListener listener) {
        this.maxSilent = maxSilent;
        this.listener = listener;
    }

    /**
     * Check silence.
     */
    void checkSilence(short[] a, int numRead) {
        for (int x = 0; x < numRead; x++) {
            // The first non-zero sample resets the count and ends the scan, so only buffers that
            // are entirely zero add up across calls.
            if (a[x] != 0) {
                silentCount = 0;
                break;
            }
            silentCount++;
        }
        // With a limit of 1000 and all-zero buffers of 400 samples, the third buffer reaches 1200
        // and triggers the call.
        if (silentCount > maxSilent) {
            listener.onRecordingSilenceDetected();
            silentCount = 0;
        }
    }

}
