/*
 * Resamples interleaved multi-channel audio in place. The samples are split into one buffer per
 * channel, each buffer runs through its own resampler so per-channel carry state stays separate,
 * and the results are interleaved again into the output array. writePos and readPos record which
 * channel the next input or output sample belongs to when a buffer ends partway through a frame.
 */
package unnamed;

/**
 * Resample a multi-channel stream.
 */
class MultiChannelResampler {

    /** Buffers for each channel in the stream. */
    private final short buffers[][];
    /** Resamplers for each channel in the stream. */
    private final Resampler resamplers[];
    /** Number of samples read per channel. */
    private final int counts[];
    /** Number of channels. */
    private final int channels;
    /** Next position to write to. */
    private int writePos = 0;
    /** Next position to read from. */
    private int readPos = 0;

    /**
     * Construct a multi-resampler based on given parameters.
     *
     * @param channels number of channels in data.
     * @param bufferLength length of buffers.
     * @param inSampleRate input sample rate.
     * @param outSampleRate output sample rate.
     */
    MultiChannelResampler(int channels, int bufferLength, int inSampleRate, int outSampleRate) {
        // Each per-channel buffer must hold one channel's share of an input read.
        this.channels = channels;
        buffers = new short[channels][];
        for (int x = 0; x < channels; x++)
            buffers[x] = new short[bufferLength];

        // We need our own resampler, even if we're integer resampling.
        if (inSampleRate % outSampleRate != 0) {
            // The ratio test is the same as in SampleConverter, but each channel gets a separate
            // instance, because the resamplers keep state.
            resamplers = new Resampler[channels];
            for (int x = 0; x < channels; x++)
                resamplers[x] = new FractionalResampler((double)inSampleRate / (double)outSampleRate);
        } else if (inSampleRate / outSampleRate > 1) {
            resamplers = new Resampler[channels];
            for (int x = 0; x < channels; x++)
                resamplers[x] = new IntegerResampler(inSampleRate / outSampleRate);
        } else
            resamplers = null;

        counts = new int[channels];
    }

    /**
     * data and out may be the same array, since splitting copies everything out before merging
     * writes back.
     */
    int processChannels(short[] data, int numRead, short[] out) {
        splitChannels(data, numRead);
        resampleChannels();
        return mergeChannels(out);
    }

    private void splitChannels(short[] data, int numRead) {
        int writeStart = writePos;
        int writing = writePos;
        for (int i = 0; i < channels; i++) {
            int write = 0;
            // Channel i takes samples i, i+channels and so on, stored in the buffer that writePos
            // points at. For example, stereo data L R L R L with writePos 0 gives 3 samples to
            // buffer 0 and 2 to buffer 1.
            for (int x = i; x < numRead; x += channels) {
                buffers[writing][write++] = data[x];
            }
            counts[writing] = write;
            writing++;
            writing = writing % channels;
        }
        // An odd stereo read flips writePos, so the next read's first sample goes to the other
        // channel.
        writePos = (writeStart + numRead) % channels;
    }

    private void resampleChannels() {
        if (resamplers != null) {
            for (int i = 0; i < channels; i++) {
                // Each channel's count becomes its resampled length.
                counts[i] = resamplers[i].process(buffers[i], counts[i]);
            }
        }
    }

    private int mergeChannels(short[] out) {
        int readStart = readPos;
        int reading = readPos;
        int read = 0;
        for (int i = 0; i < channels; i++) {
            int numRead = counts[reading];
            int contribute = 0;
            // Samples are interleaved back from the channel readPos points at, and writing stops
            // at the end of out or of that channel's data.
            for (int x = i; x < out.length && contribute < numRead; x += channels) {
                out[x] = buffers[reading][contribute++];
                read++;
            }
            reading++;
            reading = reading % channels;
        }
        // The total written decides which channel starts the next merge, matching the rotation
        // used when splitting.
        readPos = (readStart + read) % channels;
        return read;
    }

}
