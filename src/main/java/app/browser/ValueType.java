package app.browser;

import java.io.IOException;

/**
 * Field 4 (value) of TriStateMessage. It declares no fields of its own, so all that is read into
 * it is kept as unknown bytes and written back unchanged.
 */
public class ValueType extends AbstractProtoMessage {
    public static final ValueType DEFAULT_INSTANCE = new ValueType(ByteChunk.EMPTY);
    public static final MessageParser<ValueType> PARSER = new AbstractMessageParser<ValueType>() {
        @Override
        public ValueType parsePartialFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
            ByteChunk.Sink sink = ByteChunk.newSink();
            ProtoWriter writer = ProtoWriter.newInstance(sink, 64);
            int tag;
            // readTag gives 0 at the end of input. skipField copies each field into the writer,
            // and a false return also ends the loop.
            while ((tag = input.readTag()) != 0 && input.skipField(tag, writer)) {
            }
            // Without this flush, bytes still buffered in the writer would be missing from the
            // sink.
            writer.flushBuffer();
            return new ValueType(sink.toChunk());
        }
    };
    public final ByteChunk unknownFields;

    public ValueType(ByteChunk unknownFields) {
        this.unknownFields = unknownFields;
    }

    /** Like TriStateMessage's, the builder starts out holding this message's fields. */
    public Builder newBuilderForType() {
        // The new builder starts empty, so after the merge it holds exactly this message's bytes.
        return new Builder().mergeFrom(this);
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.size();
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        output.writeRawBytes(unknownFields);
    }

    public static class Builder {
        public ByteChunk unknownFields = ByteChunk.EMPTY;

        public Builder mergeFrom(ValueType message) {
            // Merging appends, so merging the same message twice keeps its bytes twice.
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public ValueType buildPartial() {
            return new ValueType(unknownFields);
        }
    }
}
