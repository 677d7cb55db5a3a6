package app.browser;

/**
 * Field 1 (source) of ContentMessage. It declares no fields of its own, so all that is read into it
 * is kept as unknown bytes and written back unchanged.
 */
public class SourceMessage extends BaseMessage {
    public static final SourceMessage DEFAULT_INSTANCE = new SourceMessage(ByteData.EMPTY);
    public static final MessageParser<SourceMessage> PARSER = new BaseMessageParser<SourceMessage>() {
        @Override
        public SourceMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new SourceMessage(readUnknownFields(input));
        }
    };
    public final ByteData unknownFields;

    public SourceMessage(ByteData unknownFields) {
        this.unknownFields = unknownFields;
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
    public void writeTo(CodedWriter writer) {
        writer.writeRawBytes(unknownFields);
    }

    public static class Builder {
        public ByteData unknownFields = ByteData.EMPTY;

        public Builder mergeFrom(SourceMessage message) {
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public SourceMessage buildPartial() {
            return new SourceMessage(unknownFields);
        }
    }
}
