/*
 * Writes a 44-byte PCM WAV header and raw sample data through the FileChannel and ByteBuffer
 * inherited from WavFileBase. writeHeader lays out the RIFF, fmt and data chunks at offset 0 from
 * the file's current size. writeSamples appends bytes or shorts at the channel's current position.
 * finish later patches the two size fields from the final file length. Each write stages data in
 * the buffer, then narrows position and limit to exactly the staged bytes before the channel
 * write.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.channels.FileChannel;

public class WavWriter extends WavFileBase {
    public WavWriter(FileChannel channel) {
        super(channel);
    }

    public void writeHeader(int sampleRateHz, boolean is16Bit, boolean stereo) throws IOException {
        int numChannels = stereo ? 2 : 1;
        // Bytes per sample: 2 for 16-bit, 1 otherwise.
        int bytesPerSample = is16Bit ? 2 : 1;

        writeHeaderFields(sampleRateHz, bytesPerSample, (short) numChannels);
    }

    private void writeHeaderFields(int sampleRateHz, int bytesPerSample, short channels) throws IOException {
        ensureCapacity(44);

        buffer.put((byte) 'R');
        buffer.put((byte) 'I');
        buffer.put((byte) 'F');
        buffer.put((byte) 'F');
        // Both sizes come from the channel's size at this moment; on an empty file they clamp to 0
        // until finish corrects them.
        buffer.putInt(getRiffSize());
        buffer.put((byte) 'W');
        buffer.put((byte) 'A');
        buffer.put((byte) 'V');
        buffer.put((byte) 'E');
        buffer.put((byte) 'f');
        buffer.put((byte) 'm');
        buffer.put((byte) 't');
        buffer.put((byte) ' ');
        buffer.putInt(16); // 16 == data rest of this chunk will be
        buffer.putShort((short) 1); // 1 == PCM
        buffer.putShort(channels);
        buffer.putInt(sampleRateHz);
        // Byte rate: for example 44100 Hz with 2 bytes per sample and 2 channels gives 176400.
        buffer.putInt(bytesPerSample * sampleRateHz * channels);
        buffer.putShort((short)(channels * bytesPerSample));
        buffer.putShort((short)(bytesPerSample * 8)); // bits per sample
        buffer.put((byte) 'd');
        buffer.put((byte) 'a');
        buffer.put((byte) 't');
        buffer.put((byte) 'a');
        buffer.putInt(getDataSize());

        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(44);

        // The header always goes to offset 0, which leaves the channel at offset 44, where sample
        // data follows.
        channel.position(0);
        channel.write(buffer);
    }

    public void writeSamples(byte[] samples, int offset, int length) throws IOException {
        checkSizeLimit(length);
        ensureCapacity(length);
        buffer.put(samples, offset, length);
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(length);
        channel.write(buffer);
    }

    public void writeSamples(short[] samples, int offset, int length) throws IOException {
        checkSizeLimit(length * 2);
        ensureCapacity(length * 2);
        // The short view starts at the byte buffer's position and does not move it, so position
        // and limit are set explicitly to cover length * 2 bytes.
        buffer.asShortBuffer().put(samples, offset, length);
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(length * 2);
        channel.write(buffer);
    }

    private void checkSizeLimit(int length) throws IOException {
        // 4294967295 is the largest value an unsigned 32-bit RIFF size field can hold.
        if (channel.size() + length > 4294967295L) {
            throw new IOException("The file has reached the limit of 4GB. " +
                    "It's time to stop recording and end the file.");
        }
    }

    /**
     * The RIFF size excludes the 8-byte id and size field. The int cast keeps the low 32 bits, so
     * sizes above Integer.MAX_VALUE read as negative ints but carry the right unsigned bit
     * pattern.
     */
    private int getRiffSize() throws IOException {
        long bytes = channel.size() - 8;
        // Clamp to the range of an unsigned 32-bit value
        return (int)(Math.min(Math.max(bytes, 0), 4294967295L) & 0xffffffff);
    }

    /**
     * The data size is everything after the 44-byte header; for example, a 1044-byte file gives
     * 1000.
     */
    private int getDataSize() throws IOException {
        long bytes = channel.size() - 44;
        // Clamp to the range of an unsigned 32-bit value
        return (int)(Math.min(Math.max(bytes, 0), 4294967295L) & 0xffffffff);
    }

    /**
     * Rewrites only the two size fields in place from the current file length, which also repairs
     * an interrupted file. It leaves the channel at offset 44, so call seekToEnd before writing
     * more samples.
     */
    public void finish() throws IOException {
        ensureCapacity(4);
        int riffSize = getRiffSize();

        buffer.putInt(riffSize);
        channel.position(4);
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(4);
        channel.write(buffer);

        int dataSize = getDataSize();

        ((Buffer) buffer).position(0);
        buffer.putInt(dataSize);
        channel.position(40);
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(4);
        channel.write(buffer);
    }

    public void seekToEnd() throws IOException {
        channel.position(channel.size());
    }
}
