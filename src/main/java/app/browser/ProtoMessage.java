package app.browser;

/**
 * A protocol-buffer message. ContentMessage's runtime (BaseMessage, LiteMessage) and
 * TriStateMessage's (AbstractProtoMessage, ProtoMessageBase) both implement it, each with its own
 * builder type.
 */
public interface ProtoMessage {
    /** Bytes that writeTo produces. */
    int getSerializedSize();

    /** False while a nested message misses a required field. */
    boolean isInitialized();

    /** Builder of ContentMessage's runtime. */
    interface MessageBuilder {
        ProtoMessage build();

        /**
         * Merges the fields read from input into this builder; lookup says which field numbers are
         * kept as extensions.
         */
        MessageBuilder mergeFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException;
    }

    /** Builder of TriStateMessage's runtime. */
    interface Builder {
        ProtoMessage build();

        Builder mergeFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException;
    }
}
