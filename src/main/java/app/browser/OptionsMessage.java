/*
 * Models an options field whose content is kept only as raw unknown-field bytes: the parser takes
 * all of them, and the Builder merges by concatenating bytes.
 */
package app.browser;

/** Field 3 (options) of ContentMessage. Its bytes are all unknown fields (UnknownFieldsMessage). */
public class OptionsMessage extends UnknownFieldsMessage {
    public static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage(ByteData.EMPTY);
    public static final MessageParser<OptionsMessage> PARSER = new BaseMessageParser<OptionsMessage>() {
        @Override
        public OptionsMessage parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            return new OptionsMessage(readUnknownFields(input));
        }
    };

    public OptionsMessage(ByteData unknownFields) {
        super(unknownFields);
    }

    public static class Builder {
        public ByteData unknownFields = ByteData.EMPTY;

        public Builder mergeFrom(OptionsMessage message) {
            // The other message's records are appended after the ones already held; re-reading the
            // bytes then gives protobuf's merge, where a later value wins for a repeated number.
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        public OptionsMessage buildPartial() {
            return new OptionsMessage(unknownFields);
        }
    }
}
