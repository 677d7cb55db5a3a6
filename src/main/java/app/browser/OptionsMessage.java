package app.browser;

/**
 * Field 3 (options) of ContentMessage. It declares no fields of its own, so all that is read into it
 * is kept as unknown bytes and written back unchanged.
 */
public class OptionsMessage extends BaseMessage {
    public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage(ByteData.EMPTY);
    public static final MessageParser<OptionsMessage> PARSER = new BaseMessageParser<OptionsMessage>() {
        @Override
        public OptionsMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new OptionsMessage(readUnknownFields(input));
        }
    };
    public final ByteData unknownFields;

    public OptionsMessage(ByteData unknownFields) {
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

        public Builder mergeFrom(OptionsMessage message) {
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public OptionsMessage buildPartial() {
            return new OptionsMessage(unknownFields);
        }
    }
}
