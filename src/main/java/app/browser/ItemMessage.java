package app.browser;

/**
 * An entry of field 4 (items) of ContentMessage. It declares no fields of its own, so all that is read into it
 * is kept as unknown bytes and written back unchanged.
 */
public class ItemMessage extends BaseMessage {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage(ByteData.EMPTY);
    public static final MessageParser<ItemMessage> PARSER = new BaseMessageParser<ItemMessage>() {
        @Override
        public ItemMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new ItemMessage(readUnknownFields(input));
        }
    };
    public final ByteData unknownFields;

    public ItemMessage(ByteData unknownFields) {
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
}
