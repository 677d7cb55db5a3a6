package app.browser;

/** Base of TriStateMessage: the builders it makes and the builder base it is written against. */
public abstract class ProtoMessageBase extends AbstractProtoMessage {
    public ProtoMessageBase() {
    }

    /** The subclass copies the builder's fields itself. */
    public ProtoMessageBase(BaseBuilder builder) {
    }

    /** A builder holding this message's fields. */
    public abstract ProtoMessage.Builder newBuilderForType();

    public abstract ProtoMessage.Builder newEmptyBuilder();

    /**
     * Unlike LiteMessage's builder, this one holds unknown fields as a ByteChunk, the bytes type
     * of TriStateMessage's runtime.
     */
    public abstract static class BaseBuilder extends AbstractProtoMessage.Builder {
        /** Unknown fields gathered by merges; the built message takes them as they are. */
        public ByteChunk unknownFields = ByteChunk.EMPTY;

        public abstract BaseBuilder mergeFrom(ProtoMessageBase message);

        public abstract BaseBuilder newBuilderForType();
    }
}
