/*
 * Keeps the source field's content only as raw bytes: PARSER wraps whatever it reads into a new
 * message, and Builder gathers the bytes of the messages merged into it to build another.
 */
package app.browser;

/** Field 1 (source) of ContentMessage. Its bytes are all unknown fields (UnknownFieldsMessage). */
public class SourceMessage extends UnknownFieldsMessage {
    public static final SourceMessage DEFAULT_INSTANCE = new SourceMessage(ByteData.EMPTY);
    public static final MessageParser<SourceMessage> PARSER = new BaseMessageParser<SourceMessage>() {
        @Override
        public SourceMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new SourceMessage(readUnknownFields(input));
        }
    };

    public SourceMessage(ByteData unknownFields) {
        super(unknownFields);
    }

    public static class Builder {
        public ByteData unknownFields = ByteData.EMPTY;

        public Builder mergeFrom(SourceMessage message) {
            // Merging appends bytes, so a later message's fields follow the earlier ones; merging
            // DEFAULT_INSTANCE adds nothing.
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public SourceMessage buildPartial() {
            return new SourceMessage(unknownFields);
        }
    }
}
