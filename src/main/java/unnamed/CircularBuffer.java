/*
 * Fixed-capacity byte ring that overwrites the oldest data when full. readPos marks the oldest
 * byte and count how many bytes are stored. Reads are random access by offset from the oldest byte
 * and consume nothing.
 */
package unnamed;

public class CircularBuffer {
    private final byte[] data;
    private final int capacity;
    private int readPos = 0;
    private int count = 0;

    public CircularBuffer(int capacity) {
        data = new byte[capacity];
        this.capacity = capacity;
    }

    public int getCount() {
        return count;
    }

    public void write(byte[] samples, int offset, int length) {
        if (length > 0) {
            // Only the last capacity bytes of an oversized write can survive, so the leading bytes
            // are skipped.
            if (length > capacity) {
                int skip = length - capacity;
                offset += skip;
                length -= skip;
            }

            // Example: capacity 10, readPos 0 and count 8 give writePos 8, so a 5-byte write
            // copies 2 bytes to the end and 3 to the front.
            int writePos = (readPos + count) % capacity;

            if (writePos + length <= capacity) {
                // fits
                System.arraycopy(samples, offset, data, writePos, length);
                count += length;
            } else {
                // wraps around
                int lengthTillEnd = capacity - writePos;
                System.arraycopy(samples, offset, data, writePos, lengthTillEnd);
                count += lengthTillEnd;

                int wrappedAroundLength = length - lengthTillEnd;
                System.arraycopy(samples, offset + lengthTillEnd, data, 0, wrappedAroundLength);
                count += wrappedAroundLength;
            }

            // Continuing the example, count reaches 13, so readPos advances by 3 to drop the
            // overwritten bytes and count returns to 10. readPos is kept below capacity.
            if (count > capacity) {
                // buffer is full, overwrite
                readPos = (readPos + count - capacity) % capacity;
                count = capacity;
            }
        }
    }

    /**
     * offset counts from the oldest stored byte and selects the source only; the copy always
     * starts at dest[0]. A request ending exactly at count, including a zero-length read at offset
     * count, is allowed.
     */
    public void read(byte[] dest, int offset, int length) {
        if (offset + length > count) {
            throw new IllegalArgumentException("Attempt to read beyond the end of the circular buffer.");
        }

        int readStartPoint = (readPos + offset) % capacity;
        if (readStartPoint + length <= capacity) {
            // fits
            System.arraycopy(data, readStartPoint, dest, 0, length);
        } else {
            // wraps around
            int lengthTillEnd = capacity - readStartPoint;
            System.arraycopy(data, readStartPoint, dest, 0, lengthTillEnd);
            System.arraycopy(data, 0, dest, lengthTillEnd, length - lengthTillEnd);
        }
    }
}
