package app.browser;

/** TriStateMessage's name for ByteData: the same immutable bytes, typed for its own runtime. */
public final class ByteChunk extends ByteData {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);

    public ByteChunk(byte[] bytes) {
        super(bytes);
    }

    public ByteChunk concat(ByteChunk other) {
        ByteData joined = super.concat(other);
        // super.concat returns one operand when the other is empty, and that operand is already a
        // ByteChunk. Otherwise the joined bytes are wrapped again.
        return joined instanceof ByteChunk ? (ByteChunk) joined : new ByteChunk(joined.bytes);
    }

    public static Sink newSink() {
        return new Sink();
    }

    /** Collects what a ProtoWriter writes. */
    public static final class Sink extends ByteData.Output {
        public ByteChunk toChunk() {
            return new ByteChunk(toByteArray());
        }
    }
}
