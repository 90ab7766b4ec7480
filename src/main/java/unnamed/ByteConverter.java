/*
 * Converts signed 16-bit samples to 8-bit samples in a reusable buffer; the same array is returned
 * on every call.
 */
package unnamed;

/**
 * Byte converter to convert shorts to bytes or any other n+1 to n bits.
 */
class ByteConverter {

    /** Buffer to write into. */
    private final byte buffer[];

    /**
     * Create a byte converter for the size specified.
     * @param size size of buffer to allocate.
     */
    ByteConverter(int size) {
        buffer = new byte[size];
    }

    /**
     * Convert the given buffer.
     */
    byte[] toBytes(short[] data, int length) {
        for (int x = 0; x < length; x++) {
            // Adding 32768 shifts the range to 0..65535, and the top 8 bits give unsigned 0..255.
            // For example, -32768 becomes 0, 0 becomes 128 and 32767 becomes 255. length must not
            // exceed the buffer size.
            buffer[x] = (byte)((data[x] + 32768) >>> 8);
        }
        return buffer;
    }

}
