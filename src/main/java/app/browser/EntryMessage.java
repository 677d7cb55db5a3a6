/*
 * A message that keeps every byte it reads as unknown fields; its Builder makes one by joining
 * such bytes.
 */
package app.browser;

/** Field 2 (entry) of ContentMessage. Its bytes are all unknown fields (UnknownFieldsMessage). */
public class EntryMessage extends UnknownFieldsMessage {
    public static final EntryMessage DEFAULT_INSTANCE = new EntryMessage(ByteData.EMPTY);
    public static final MessageParser<EntryMessage> PARSER = new BaseMessageParser<EntryMessage>() {
        @Override
        public EntryMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            // The whole body read becomes the unknown fields, and no field is picked out on its
            // own.
            return new EntryMessage(readUnknownFields(input));
        }
    };

    public EntryMessage(ByteData unknownFields) {
        super(unknownFields);
    }

    public static class Builder {
        public ByteData unknownFields = ByteData.EMPTY;

        public Builder mergeFrom(EntryMessage message) {
            // Appends, so merging A and then B holds A's bytes followed by B's, and merging one
            // message twice repeats its bytes.
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public EntryMessage buildPartial() {
            return new EntryMessage(unknownFields);
        }
    }
}
