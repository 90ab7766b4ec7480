/*
 * Gain and fade helpers that change sample buffers in place: a constant gain, full-buffer linear
 * ramps, and 16-sample edge fades used when the silence gate opens or closes. Products are cast
 * back to short; a gain's product is first clipped to the short range.
 */
package unnamed;

import java.util.Arrays;

/**
 * Fade volume during recording ramping in and out.
 */
class VolumeFades {

    static void scale(short[] data, int numRead, float gain) {
        // A gain of exactly 1 skips the loop.
        if (gain != 1.0f) {
            for (int x = 0; x < numRead; x++) {
                data[x] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, data[x] * gain));
            }
        }
    }

    static void rampUp(short[] data, int numRead) {
        for (int x = 0; x < numRead; x++) {
            // The gain rises from 0 at the first sample to (numRead-1)/numRead at the last, so the
            // buffer starts silent.
            data[x] = (short)(data[x] * ((float) x / (float) numRead));
        }
    }

    static void rampDown(short[] data, int numRead) {
        for (int x = 0; x < numRead; x++) {
            // The mirror of rampUp: the gain falls from 1 at the first sample to 1/numRead at the
            // last.
            data[x] = (short)(data[x] * (1f - ((float) x / (float) numRead)));
        }
    }

    /**
     * Fade the in edge of the data.
     */
    public static void fadeInEdge(short[] data, int numRead) {
        int num = 16;
        // Only the first 16 samples, or fewer in a short buffer, are faded; with 16, sample 8 is
        // halved.
        num = Math.min(numRead, num);
        for (int x = 0; x < num; x++) {
            data[x] = (short)(data[x] * ((float) x / num));
        }
    }

    /**
     * Fade the out edge of the data.
     */
    public static void fadeOutEdge(short[] data, int numRead) {
        int num = 16;
        num = Math.min(numRead, num);
        int x = 0;
        while (x < num) {
            data[x] = (short)(data[x] * (1 - ((float) x / num)));
            x++;
        }
        // Everything after the 16-sample fade-out is zeroed, so the buffer ends in silence.
        if (x < numRead)
            Arrays.fill(data, x, numRead, (short)0);
    }


}
