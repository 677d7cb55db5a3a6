package app.browser;

import java.nio.ByteBuffer;

/** Holds one sample read from a sample stream. */
public class DecoderInputBuffer {
    /** 0: data is never replaced, so a sample must fit; else a larger buffer replaces it. */
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public boolean endOfStream;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Makes room in data for length more bytes, keeping what was written. */
    public void ensureSpaceForWrite(int length) {
        // Enough room: data and what it holds stay as they are.
        if (data != null && data.remaining() >= length) {
            return;
        }
        int written = data == null ? 0 : data.position();
        if (bufferReplacementMode == 0) {
            throw new IllegalStateException("Buffer too small for " + (written + length) + " bytes");
        }
        // Exactly as large as needed: 100 bytes written and 50 more gives 150.
        ByteBuffer larger = ByteBuffer.allocate(written + length);
        if (data != null) {
            // flip limits the copy to what was written. larger ends at that position, ready for
            // the next write.
            data.flip();
            larger.put(data);
        }
        data = larger;
    }

    public boolean isEndOfStream() {
        return endOfStream;
    }

    /** Empties the buffer for the next sample. */
    public void clear() {
        if (data != null) {
            // Resets position and limit only; the bytes stay until written over.
            data.clear();
        }
        endOfStream = false;
    }
}
