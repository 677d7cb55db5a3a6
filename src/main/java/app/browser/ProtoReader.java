package app.browser;

/** The reader of TriStateMessage's runtime: the same wire format, handed to its parsers as a ProtoReader. */
public class ProtoReader extends CodedReader {
    public ProtoReader(byte[] buffer) {
        super(buffer);
    }

    /** A negative int32 comes as ten bytes, its sign extended to 64 bits. */
    public int readInt32() throws ProtoParseException {
        // Reading 64 bits accepts the ten-byte form, and the cast keeps the low 32 bits, so -1
        // stays -1.
        return (int) readRawVarint64();
    }

    @Override
    public <T> T parse(MessageParser<T> parser, ExtensionLookup extensions) throws ProtoParseException {
        // Passes itself as a ProtoReader, so the parser's TriStateMessage overload is the one that
        // runs.
        return parser.parsePartialFrom(this, extensions);
    }
}
