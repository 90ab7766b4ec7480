/*
 * An AudioFileWriter for WAVE files that passes header and sample operations to a WavWriter on the
 * inherited channel. It also exposes a WaveRecordingInfo built from the format for size estimates.
 * One constructor takes the format from the caller for a new file; the other reads it from an
 * existing header for appending.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Supply methods to manipulate a single WAVE file.
 */
public class WavFileEncoder extends AudioFileWriter {

    /** Information for format specification. */
    private final WaveRecordingInfo format;
    /** Write wav to channel. */
    private final WavWriter wavFile;

    /**
     * Construct a wav writer.
     *
     * @param context for formatting.
     * @param file the original file to write.
     * @param hertz sample rate.
     * @param sixteenBit whether sixteen bit or eight bit samples.
     * @param stereo whether the samples are stereo.
     * @throws FileNotFoundException when file cannot be found for writing.
     */
    public WavFileEncoder(Context context, File file, int hertz, boolean sixteenBit, boolean stereo, RecordingSettings preferences) throws FileNotFoundException {
        super(file, hertz, sixteenBit, stereo);
        // The channel is opened by the superclass constructor, so it can be used here.
        wavFile = new WavWriter(channel);
        format = new WaveRecordingInfo(context.getResources(), new StorageEstimate(hertz, sixteenBit, stereo));
    }

    /**
     * Construct, inferring state based on existing file.
     *
     * @param file the original file to write.
     * @param preferences the preferences.
     */
    public WavFileEncoder(Context context, File file, RecordingSettings preferences) throws IOException {
        // Placeholder format values are overwritten below once the header has been read.
        super(file, 0, false, false);
        wavFile = new WavWriter(channel);
        sampleRate = wavFile.readSampleRate();
        int byteRate = wavFile.readByteRate();
        int channels = wavFile.readChannels();

        // For example, a 44100 Hz mono file with a byte rate of 88200 gives 2 bytes per sample, so
        // it is 16-bit; 8-bit mono at the same rate gives 1.
        int bytesPerSample = byteRate / sampleRate / channels;
        // Only rates up to 44100 Hz and 8- or 16-bit samples are accepted for appending.
        if (sampleRate > 44100 || (bytesPerSample != 1 && bytesPerSample != 2))
            throw new IllegalArgumentException("file " + file + " not supported.");
        sixteenBit = bytesPerSample == 2;

        // Mono and stereo are the only layouts supported.
        if (channels < 1 || channels > 2)
            throw new IllegalArgumentException("file " + file + " # channels not supported.");
        stereo = channels == 2;
        // The format info is built only after every header check has passed.
        format = new WaveRecordingInfo(context.getResources(), new StorageEstimate(sampleRate, sixteenBit, stereo));
    }

    @Override
    public void writeHeader() throws IOException {
        wavFile.writeHeader(sampleRate, sixteenBit, stereo);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        wavFile.writeSamples(buffer, offset, count);
    }

    @Override
    public void writeShorts(short[] buffer, int offset, int count) throws IOException {
        wavFile.writeSamples(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        // flush completes the current write through WavWriter's finish.
        wavFile.finish();
    }

    @Override
    public void finish() throws IOException {
        // finish moves the WavWriter to the end of the file.
        wavFile.seekToEnd();
    }

    @Override
    protected boolean hasAudioData() {
        return wavFile.hasAudioData();
    }

    @Override
    public long getDuration() throws IOException {
        // Duration comes from the file size and the header's byte rate.
        return wavFile.readDuration();
    }

    @Override
    public RecordingInfo getFormat() {
        return format;
    }

}
