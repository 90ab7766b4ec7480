/*
 * Lowers the sample rate by a whole-number ratio in place by averaging each group of ratio input
 * samples into one output. A partial group's sum and position carry over to the next call.
 */
package unnamed;

/**
 * A resampler that works in integer values.
 */
class IntegerResampler extends Resampler {

    /** The ratio to resample by. */
    private final int ratio;
    /** Number read out of the current buffer. */
    private int outCount = 0;
    /** How much is carried from previous buffer. */
    private int carry = 0;
    /** Phase that is set before start of current buffer. */
    private int phase = 0;

    /**
     * Construct a resampler.
     *
     * @param ratio the ratio to work at.
     */
    IntegerResampler(int ratio) {
        this.ratio = ratio;
    }

    @Override
    int process(short[] data, int numRead) {
        // nextOut is the index of the last sample in the current group; phase counts how many of
        // its samples came from earlier buffers.
        int nextOut = ratio - phase - 1;
        int carry = this.carry;
        int outCount = 0;
        for (int x = 0; x < numRead; x++) {
            if (x == nextOut) {
                nextOut += ratio;
                // With a ratio of 2 starting fresh, outputs are (d0+d1)/2, (d2+d3)/2 and so on,
                // written over the front of the same array.
                data[outCount++] = (short)((carry + data[x]) / ratio);
                carry = 0;
            } else {
                carry += data[x];
            }
        }
        this.carry = carry;
        // For example, with a ratio of 2 and numRead 3, nextOut ends at 3, so phase is 1, and the
        // next call closes the group at index 0 with the carried d2.
        this.phase =ratio -  (nextOut - (numRead - 1));
        this.outCount = outCount;
        return outCount;
    }

}
