package app.browser;

/** Parser of TriStateMessage's runtime: it reads from a ProtoReader. */
public abstract class AbstractMessageParser<T> implements MessageParser<T> {
    /**
     * Reads one message from input, failing with ProtoParseException when it cannot.
     */
    @Override
    public abstract T parsePartialFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException;
}
