/*
 * Base for writers that store audio in one file through a read-write RandomAccessFile and its
 * FileChannel. Subclasses write the header, samples and finishing steps through the shared
 * channel. Format fields are protected and mutable, so a subclass that reads an existing header
 * can fill them in after construction. close must run last: it forces data to storage, closes the
 * file, and deletes the file if it holds no audio.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * Write an audio file.
 * Header needs to be updated after writing.
 */
public abstract class AudioFileWriter {

    /** File being written to. */
    private final File file;
    /** File being written to. */
    private final RandomAccessFile randomAccess;
    /** File channel. */
    protected final FileChannel channel;
    /** Sample rate. */
    protected int sampleRate;
    /** Whether we're 16 bit. */
    protected boolean sixteenBit;
    /** Whether we're stereo. */
    protected boolean stereo;

    /**
     * Construct a writer.
     *
     * @param file the file to write to.
     * @param sampleRate the sample rate.
     * @param sixteenBit whether the file is 16 or 8 bit.
     * @param stereo true if stereo.
     * @throws FileNotFoundException when file cannot be found for writing.
     */
    public AudioFileWriter(File file, int sampleRate, boolean sixteenBit, boolean stereo) throws FileNotFoundException {
        this.file = file;
        // Mode "rw" opens the file for reading and writing and creates it if absent, which lets
        // subclasses both read an existing header and append.
        randomAccess = new RandomAccessFile(file, "rw");
        channel = randomAccess.getChannel();
        this.sampleRate = sampleRate;
        this.sixteenBit = sixteenBit;
        this.stereo = stereo;
    }

    /**
     * Close the writing by closing the file.
     */
    public void close() {
        // The audio check must run before closing, because it reads the channel's size.
        boolean hasAudio = hasAudioData();
        try {
            // force(true) also flushes file metadata, so the final size reaches storage before the
            // file is closed.
            try {
                channel.force(true);
            } finally {
                randomAccess.close();
            }
        } catch (IOException e) {
            AppLog.info("Unable to close file " + randomAccess, e);
        }
        // A failed close is only logged, and the deletion check still runs.
        if (!hasAudio) {
            // Remove file if we didn't write anything to it.
            AppLog.info("Deleting file " + file);
            // The result of delete is not checked, so a file that cannot be deleted stays
            // silently.
            file.delete();
        }
    }

    /**
     * Get the sample rate for this file.
     * @return the sample rate.
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Check if this file is 16 bit.
     * @return true if writing a 16-bit file.
     */
    public boolean is16Bit() {
        return sixteenBit;
    }

    /**
     * Check if this file is stereo.
     * @return true if writing 2 channels.
     */
    public boolean isStereo() {
        return stereo;
    }

    /**
     * Write the current header.
     * @throws IOException when write fails.
     */
    public abstract void writeHeader() throws IOException;

    /**
     * Write bytes to the file.
     * @param buffer the buffer to write.
     * @param offset the offset within the buffer.
     * @param count the number of bytes from the buffer to write.
     * @throws IOException where write operation fails,
     */
    public abstract void write(byte[] buffer, int offset, int count) throws IOException;

    /**
     * Write shorts as bytes.
     * @param buffer the buffer of shorts.
     * @param offset the offset into buffer.
     * @param count the number of samples to write.
     * @throws IOException when write fails for IO reasons.
     */
    public abstract void writeShorts(short[] buffer, int offset, int count) throws IOException;

    /**
     * Flush writes and complete the current write.
     * @throws IOException when write fails for IO reason.
     */
    public abstract void flush() throws IOException;

    /**
     * Check if the file has audio data.
     * @return true if audio has been written.
     */
    protected abstract boolean hasAudioData();

    /**
     * Perform post-close operations for this encoding.
     * @throws IOException when operations fail.
     */
    public abstract void finish() throws IOException;

    /**
     * Get duration in milliseconds.
     * @return milliseconds.
     * @throws IOException when read fails.
     */
    public abstract long getDuration() throws IOException;

    /**
     * Get the format that this writer writes.
     * @return format writing.
     */
    public abstract RecordingInfo getFormat();

}
