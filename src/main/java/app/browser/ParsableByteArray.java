package app.browser;

/** Reads big- and little-endian values from a byte array, up to a limit. */
public class ParsableByteArray {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads data from its start, up to limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readInt() {
        // Checks against limit, not data.length; a limit above the array's length gives
        // ArrayIndexOutOfBoundsException instead.
        if (position + 4 > limit) {
            throw new IndexOutOfBoundsException("Read past limit " + limit);
        }
        // Big-endian: bytes 01 02 03 04 give 0x01020304; masking with 0xFF keeps each byte from
        // being sign-extended.
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public int readLittleEndianInt() {
        // The same four bytes, 01 02 03 04, give 0x04030201.
        return Integer.reverseBytes(readInt());
    }
}
