package app.browser;

/**
 * Reads one message from a reader. ContentMessage's runtime reads from a CodedReader and
 * TriStateMessage's from a ProtoReader; a parser takes only its own runtime's reader
 * (BaseMessageParser, AbstractMessageParser).
 */
public interface MessageParser<T> {
    default T parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
        throw new UnsupportedOperationException("not a parser of ContentMessage's runtime");
    }

    /**
     * A ProtoReader is also a CodedReader: for an argument typed ProtoReader, Java picks this
     * overload.
     */
    default T parsePartialFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
        throw new UnsupportedOperationException("not a parser of TriStateMessage's runtime");
    }
}
