package app.browser;

/** An entry of field 4 (items) of ContentMessage. Its bytes are all unknown fields (UnknownFieldsMessage). */
public class ItemMessage extends UnknownFieldsMessage {
    /**
     * The item with no bytes at all.
     */
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage(ByteData.EMPTY);
    public static final MessageParser<ItemMessage> PARSER = new BaseMessageParser<ItemMessage>() {
        @Override
        public ItemMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            // All bytes are kept unread as unknown fields; the lookup is not used.
            return new ItemMessage(readUnknownFields(input));
        }
    };

    public ItemMessage(ByteData unknownFields) {
        super(unknownFields);
    }
}
