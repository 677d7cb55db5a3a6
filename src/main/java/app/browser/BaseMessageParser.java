package app.browser;

/** Parser of ContentMessage's runtime: it reads from a CodedReader. */
public abstract class BaseMessageParser<T> implements MessageParser<T> {
    /**
     * Fails with ProtoParseException when input cannot be read as this message.
     */
    @Override
    public abstract T parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException;
}
