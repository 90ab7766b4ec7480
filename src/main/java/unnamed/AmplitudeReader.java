/*
 * Tracks one consumer's position in a RecordingBuffer, so each call returns only bytes written
 * since the last read. readPos is an absolute index into the stream of all bytes ever written,
 * starting at the total seen at construction. Each read maps it to an offset inside the ring.
 */
package unnamed;

public class AmplitudeReader {
    private final RecordingBuffer buffer;
    private int readPos;
    private final byte[] chunk = new byte[4096];

    public AmplitudeReader(RecordingBuffer buffer) {
        this.buffer = buffer;
        readPos = buffer.getTotalBytes();
    }

    private int readNewSamples(byte[] samples) {
        int offset;
        int totalBytes;
        int available;

        // minimize lock scope
        synchronized (buffer) {
            totalBytes = buffer.getTotalBytes();
            available = buffer.getAvailable();
        }

        int newSamples = totalBytes - readPos;

        // The reader fell further behind than the ring holds, so it skips ahead to the oldest byte
        // still stored.
        if (newSamples > available) {
            // buffer has wrapped around
            readPos = totalBytes - available;
        }

        int toRead = samples.length;
        // Offset of the next unread byte within the ring. For example, total 100, available 72 and
        // readPos 90 give offset 62 and at most 10 bytes to read.
        offset = available - (totalBytes - readPos);

        if (available - offset <= toRead) {
            toRead = available - offset;
        }

        buffer.read(samples, offset, toRead);
        readPos += toRead;

        return toRead;
    }

    public synchronized float getPeakAmplitude() {
        int n;
        boolean valuesFound = false;

        byte maxAmplitude = -128; // lowest possible amplitude

        // Drains every new byte in chunks of up to 4096 and keeps the maximum.
        do {
            n = readNewSamples(chunk);

            if (n > 0) {
                valuesFound = true;
            }

            for (int i = 0; i < n; i++) {
                if (chunk[i] > maxAmplitude) {
                    maxAmplitude = chunk[i];
                }
            }
        } while (n > 0);

        if (valuesFound) {
            // -128 maps to 0 and 127 to 255/256; NaN signals that nothing new arrived since the
            // last call.
            return (maxAmplitude + 128) / 256f; // convert byte to value between 0 and 1
        } else {
            return Float.NaN; // Nothing returned
        }
    }

    public synchronized int readSamples(byte[] block) {
        return readNewSamples(block);
    }
}
