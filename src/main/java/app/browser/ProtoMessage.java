package app.browser;

/** A protocol-buffer message of ContentMessage's runtime (BaseMessage, LiteMessage). */
public interface ProtoMessage {
    /** Bytes that writeTo produces. */
    int getSerializedSize();

    /** False while a nested message misses a required field. */
    boolean isInitialized();

    /** Builder of ContentMessage's runtime. */
    interface MessageBuilder {
        ProtoMessage build();

        MessageBuilder mergeFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException;
    }
}
