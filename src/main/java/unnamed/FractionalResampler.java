/*
 * Lowers the sample rate by a non-integer ratio in place. Each output is the average of the input
 * span it covers, with the boundary sample split by its fractional part. carry holds the partial
 * sum and phase holds the offset into the next buffer, so spans continue across calls.
 */
package unnamed;

/**
 * A fractional resampler resamples using floating point.
 */
class FractionalResampler extends Resampler {

    /** The ratio to resample by. */
    private final double ratio;
    /** Number read out of the current buffer. */
    private int outCount = 0;
    /** How much is carried from previous buffer. */
    private int carry = 0;
    /** Phase that is set before start of current buffer. */
    private double phase = 0;

    /**
     * Construct a resampler.
     *
     * @param ratio the ratio to work at.
     */
    FractionalResampler(double ratio) {
        this.ratio = ratio;
    }

    @Override
    int process(short[] data, int numRead) {
        // nextOut is the position in this buffer where the current output span ends; phase records
        // how much of that span fell in earlier buffers.
        double nextOut = ratio - phase;
        int carry = this.carry;
        int outCount = 0;
        for (int x = 0; x < numRead; x++) {
            // A sample ends the span when the span's end falls inside it, which is checked on the
            // integer part of nextOut.
            if (x == (int) nextOut) {
                double frac1 = nextOut - (int) nextOut;
                double frac2 = 1 - frac1;
                nextOut += ratio;
                // For a ratio of 1.5 starting fresh, the first output is (d0 + 0.5·d1) / 1.5 and
                // the next is (0.5·d1 + d2) / 1.5. The remainder of the boundary sample moves into
                // carry.
                data[outCount++] = (short) ((int)((frac1 * data[x] + carry)) / ratio);
                carry = (int) (data[x] * frac2);
            } else
                carry = data[x] + carry;
        }
        // A span ending exactly at the buffer end is emitted now from carry alone.
        if (nextOut == numRead) {
            data[outCount++] = (short) (carry / ratio);
            nextOut += ratio;
            carry = 0;
        }
        this.carry = carry;
        // This converts the leftover end position into how far the next span has progressed. For
        // example, with a ratio of 1.5, a read of 4 and nextOut 4.5, phase is 1.0, and the next
        // call starts with nextOut 0.5.
        this.phase = ratio - (nextOut - numRead);
        this.outCount = outCount;
        return outCount;
    }

}
