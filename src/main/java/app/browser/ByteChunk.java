package app.browser;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** Bytes that never change once made, such as a message's unknown fields. */
public final class ByteChunk {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);
    public final byte[] bytes;

    public ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public ByteChunk concat(ByteChunk other) {
        if (other.bytes.length == 0) {
            return this;
        }
        if (bytes.length == 0) {
            return other;
        }
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteChunk(joined);
    }

    public static Sink newSink() {
        return new Sink();
    }

    /** Collects what a ProtoWriter writes. */
    public static final class Sink extends ByteArrayOutputStream {
        public ByteChunk toChunk() {
            return new ByteChunk(toByteArray());
        }
    }
}
