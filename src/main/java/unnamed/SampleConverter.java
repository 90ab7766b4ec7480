/*
 * Converts one buffer of captured samples to the writer's sample rate and sample width, then
 * writes it. Stereo input goes through a MultiChannelResampler, mono input through one Resampler,
 * or through none when the rates match. 8-bit output is narrowed by a ByteConverter just before
 * writing. The resamplers keep state between buffers, so one instance must serve one continuous
 * stream.
 */
package unnamed;

import java.io.IOException;

/**
 * Resample a buffer from one rate to another.
 */
class SampleConverter {

    /** Resampler to run. */
    private final Resampler resampler;
    /** Multi channel resampler for input. */
    private final MultiChannelResampler multiChannel;
    /** Ratio of change. */
    private final int ratio;
    /** Convert 16 bit to anything less. */
    private final ByteConverter byteConverter;

    /**
     * Create sample converter to convert new amounts per buffer.
     *
     * @param sixteenBit whether the output is 16 bit.
     * @param stereo whether stereo.
     * @param inSampleRate the input sample rate.
     * @param outSampleRate the output sample rate.
     * @param bufferLength the buffer length.
     */
    SampleConverter(boolean sixteenBit, boolean stereo, int inSampleRate, int outSampleRate, int bufferLength) {
        // Integer division: 44100 to 22050 gives 2, and 44100 to 16000 also gives 2, with a
        // remainder that later selects the fractional path.
        ratio = inSampleRate / outSampleRate;
        int channels = stereo ? 2 : 1;

        if (channels > 1) {
            // Each channel gets half the buffer, since stereo samples arrive interleaved.
            multiChannel = new MultiChannelResampler(channels, bufferLength / 2, inSampleRate, outSampleRate);
            resampler = null;
        } else {
            multiChannel = null;
            // A non-zero remainder needs fractional stepping; an exact multiple above 1 can
            // average whole groups; equal rates need no resampler.
            if (inSampleRate % outSampleRate != 0)
                resampler = new FractionalResampler((double)inSampleRate / (double)outSampleRate);
            else if (ratio > 1)
                resampler = new IntegerResampler(ratio);
            else
                resampler = null;
        }

        // The 8-bit buffer is sized for the output count after resampling, roughly bufferLength
        // divided by the ratio.
        if (!sixteenBit)
            byteConverter = new ByteConverter(bufferLength / ratio);
        else
            byteConverter = null;
    }

    /**
     * Process data for given range.
     *
     * @param buf buffer to process.
     * @param numRead number of converted items to consider.
     * @param writer the writer to write to.
     * @throws IOException if there are IO errors.
     */
    void process(short[] buf, int numRead, AudioFileWriter writer) throws IOException {
        // Resampling happens in place, and numRead becomes the number of output samples, which is
        // what gets written.
        if (multiChannel != null) {
            numRead = multiChannel.processChannels(buf, numRead, buf);
        } else if (resampler != null)
            numRead = resampler.process(buf, numRead);
        // For 8-bit output, numRead samples become numRead bytes, so the same count is passed as
        // the byte count.
        if (byteConverter != null)
            writer.write(byteConverter.toBytes(buf, numRead), 0, numRead);
        else
            writer.writeShorts(buf, 0, numRead);
    }

}
