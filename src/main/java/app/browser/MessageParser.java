package app.browser;

/** Reads one message from a CodedReader (BaseMessageParser). */
public interface MessageParser<T> {
    T parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException;
}
