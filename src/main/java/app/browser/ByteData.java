/*
 * Wraps a byte array; concat joins two, and Output turns streamed bytes into a new instance.
 */
package app.browser;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Bytes that never change once made, such as a message's unknown fields. */
public class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public ByteData concat(ByteData other) {
        // An empty side returns the other object as it is, so no array is copied.
        if (other.bytes.length == 0) {
            return this;
        }
        if (bytes.length == 0) {
            return other;
        }
        // For example, with 3 bytes and 2, copyOf gives 5 with this array at 0–2, then the other's
        // bytes land at 3–4.
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteData(joined);
    }

    public static Output newOutput() {
        return new Output();
    }

    /** Collects what a CodedWriter writes. */
    public static class Output extends ByteArrayOutputStream {
        public ByteData toByteData() {
            return new ByteData(toByteArray());
        }
    }
}
