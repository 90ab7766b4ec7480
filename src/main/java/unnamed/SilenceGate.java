/*
 * Detects quiet buffers and silences them. Silence starts only after quiet lasts 500 ms, and then
 * the sound fades out; while silent, buffers are zeroed and, in drop mode, flagged for removal. A
 * loud buffer or turning the gate off fades the sound back in. The state carries across calls, so
 * one instance must serve one continuous stream.
 */
package unnamed;

import java.util.Arrays;

/**
 * Skip data marked as silenced.
 */
class SilenceGate {

    /** Whether gate is currently silent. */
    private boolean silent = false;
    /** Whether data was dropped. */
    private boolean dropped = false;
    /** Time after which quiet audio is treated as silence. */
    private long silenceStartNanos = 0;

    void gate(short[] data, int numRead, SilenceMode noiseGateMode, short noiseThreshold) {
        // The gate opens at 90% of the threshold; for example, a threshold of 1000 treats peaks of
        // 900 or less as quiet.
        short silenceLevel = (short) (noiseThreshold * 0.9);

        if (noiseGateMode != SilenceMode.OFF) {
            int maxLevel = 0;
            for (int x = 0; x < numRead; x++) {
                // The buffer's loudness is its largest absolute sample.
                int val = data[x] < 0 ? -data[x] : data[x];
                maxLevel = maxLevel < val ? val : maxLevel;
            }
            if (maxLevel <= silenceLevel) {
                if (!silent) {
                    // Waiting for silence level.
                    if (silenceStartNanos == 0)
                        // Wait for 500ms of silence before dropping.
                        silenceStartNanos = System.nanoTime() + 500000000;
                    // The subtraction form keeps the comparison correct even if nanoTime values
                    // wrap.
                    if (System.nanoTime() - silenceStartNanos > 0) {
                        // Fade out sound level.
                        VolumeFades.fadeOutEdge(data, numRead);
                        silent = true;
                    }
                } else {
                    // Once silent, every quiet buffer is zeroed completely; the drop flag is set
                    // only in DROP mode, so other modes keep writing the zeros.
                    Arrays.fill(data, 0, numRead, (short)0);
                    if (noiseGateMode == SilenceMode.DROP)
                        dropped = true;
                }
            } else if (maxLevel >= silenceLevel) {
                if (silent) {
                    // Fade in sound level.
                    VolumeFades.fadeInEdge(data, numRead);
                    silent = false;
                }
                // Any loud buffer restarts the timer, so silence needs 500 ms of quiet without a
                // break.
                silenceStartNanos = 0;
            }
        } else {
            // Turning the gate off while silent still fades in, which avoids a sudden jump in
            // level.
            if (silent) {
                // Fade in sound level.
                VolumeFades.fadeInEdge(data, numRead);
                silent = false;
            }
            silenceStartNanos = 0;
        }
    }

    boolean isSilent() {
        return silent;
    }

    /**
     * Reads and clears the flag, so each dropped buffer is reported once.
     */
    boolean consumeDrop() {
        boolean temp = dropped;
        dropped = false;
        return temp;
    }

}
