package app.browser;

/**
 * Field 2 (entry) of ContentMessage. It declares no fields of its own, so all that is read into it
 * is kept as unknown bytes and written back unchanged.
 */
public class EntryMessage extends BaseMessage {
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage(ByteData.EMPTY);
    public static final MessageParser<EntryMessage> PARSER = new BaseMessageParser<EntryMessage>() {
        @Override
        public EntryMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new EntryMessage(readUnknownFields(input));
        }
    };
    public final ByteData unknownFields;

    public EntryMessage(ByteData unknownFields) {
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

        public Builder mergeFrom(EntryMessage message) {
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public EntryMessage buildPartial() {
            return new EntryMessage(unknownFields);
        }
    }
}
