/*
 * Reduces blocks of 16-bit samples to one byte per display point by keeping the loudest absolute
 * sample in each group, then writes the points to a RecordingBuffer. peak and sampleCount carry
 * over between collect calls, so one point can span two input buffers.
 */
package unnamed;

/**
 * Peak sampler to gather data about picture.
 */
class PeakSampler {

    /** Number of samples per point. */
    private final int samplesPerPoint;
    /** Points in the rendering. */
    private final byte points[];
    /** Peak value. */
    byte peak = Byte.MIN_VALUE;
    /** Current number of samples. */
    int sampleCount = 0;

    /**
     * Create sampler for sample.
     * @param sampleRate sample rate
     * @param stereo true if stereo
     * @param bufferLength size of buffers read in operation.
     */
    public PeakSampler(int sampleRate, boolean stereo, int bufferLength) {
        int channels = stereo ? 2 : 1;
        // The divisor comes from RecordingBuffer. With 44100 Hz mono and a divisor of 100, for
        // example, each point covers 441 samples; stereo doubles this, because samples arrive
        // interleaved.
        samplesPerPoint = (sampleRate * channels) / RecordingBuffer.getSampleIntervalMillis();
        // The extra slot leaves room for a point completed from samples carried over from the
        // previous call.
        points = new byte[bufferLength / samplesPerPoint + 1];
    }

    /**
     * Collect peak data.
     */
    void collect(short[] buf, int numRead, RecordingBuffer waveform) {
        int bp = 0;
        int pIdx = 0;
        // First pass over 16-bit to determine amplitude.
        // We drop the least significant 8 bits to collapse the wave below.
        while (pIdx < numRead && bp < points.length) {
            short iPeak2 = buf[pIdx] < 0 ? (short)(-buf[pIdx]) : buf[pIdx];
            pIdx++;
            // Dividing by 128 maps amplitudes 0..32767 to 0..255, and subtracting Byte.MIN_VALUE
            // adds 128, so the byte cast wraps the result into -128..127. For example, 0 becomes
            // -128, 16384 becomes 0 and 32767 becomes 127.
            byte peak2 = (byte) (iPeak2 / 128 - Byte.MIN_VALUE);
            peak = peak >= peak2 ? peak : peak2;
            sampleCount++;
            if (sampleCount >= samplesPerPoint) {
                // Collapse everything to a single byte at middle.
                points[bp++] = peak;
                // Resetting to the lowest byte lets any sample in the next group replace it.
                peak = Byte.MIN_VALUE;
                sampleCount = 0;
            }
        }
        // Only the points completed in this call are written; a partial group waits for the next
        // call.
        waveform.write(points, 0, bp);
    }

}
