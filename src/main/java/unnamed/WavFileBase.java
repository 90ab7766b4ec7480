/*
 * Shared helpers for WAVE writers and readers, built on a FileChannel and a reusable little-endian
 * ByteBuffer, matching the byte order of RIFF headers. The read methods take single fields from
 * the standard 44-byte header at fixed offsets. They move both the channel position and the buffer
 * limit, so writers must reposition the channel and call ensureCapacity before reusing either.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Provide common methods for reading and writing wave files conveniently.
 */
public abstract class WavFileBase {

    /** File channel to write with. */
    protected final FileChannel channel;
    /** Use a buffer for quick writing. */
    protected ByteBuffer buffer;

    WavFileBase(FileChannel channel) {
        this.channel = channel;
        // A 1024-byte buffer is allocated up front; larger writes grow it through ensureCapacity.
        ensureCapacity(1024);
    }

    /**
     * Prepares the buffer for length bytes and returns with position 0.
     */
    protected final void ensureCapacity(int length) {
        // A new buffer is needed only when the current one is too small; its byte order must be
        // set again because allocate creates it big-endian.
        if (buffer == null || buffer.capacity() < length) {
            buffer = ByteBuffer.allocate(length);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // The read methods shrink the limit to 2 or 4, so it is raised again here. A larger
        // existing limit is left unchanged.
        if (buffer.limit() < length) {
            ((Buffer) buffer).limit(length);
        }
        ((Buffer) buffer).position(0);
    }

    /**
     * Check if audio has been saved to the file.
     * @return true if data has been saved.
     */
    public boolean hasAudioData() {
        try {
            // Anything beyond the 44-byte header counts as audio.
            return channel.size() > 44;
        } catch (IOException e) {
            // If the size cannot be read, the method reports audio, so close never deletes a file
            // whose state is unknown.
            return true;
        }
    }

    /**
     * Read the number of channels in the file.
     * @return number of channels.
     */
    public int readChannels() throws IOException {
        // In the standard header, offset 22 holds the channel count as a 16-bit value.
        channel.position(22);
        ((Buffer) buffer).limit(2);
        ((Buffer) buffer).position(0);
        channel.read(buffer);
        ((Buffer) buffer).position(0);
        // The limit of 2 makes read fill only those bytes; rewinding the position lets getShort
        // decode them little-endian.
        return buffer.getShort();
    }

    /**
     * Read the sample rate in the file.
     * @return number of samples per second.
     */
    public int readSampleRate() throws IOException {
        channel.position(24);
        ((Buffer) buffer).limit(4);
        ((Buffer) buffer).position(0);
        channel.read(buffer);
        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Read the byte rate in the file.
     * @return number of bytes per second.
     */
    public int readByteRate() throws IOException {
        channel.position(28);
        ((Buffer) buffer).limit(4);
        ((Buffer) buffer).position(0);
        channel.read(buffer);
        ((Buffer) buffer).position(0);
        return buffer.getInt();
    }

    /**
     * Read duration in milliseconds.
     * @return number of milliseconds.
     */
    public long readDuration() throws IOException {
        // Bytes after the header divided by the byte rate give seconds. For example, 176,400 data
        // bytes at 176,400 bytes per second give 1000 ms. A zero byte rate in the header makes
        // this float division infinite.
        return (long)(1000f * ((float)(channel.size() - 44) / (float)readByteRate()));
    }

}
