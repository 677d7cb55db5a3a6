package app.browser;

/** Base of the messages of ContentMessage's runtime: each writes itself to a CodedWriter. */
public abstract class BaseMessage implements ProtoMessage {
    public abstract void writeTo(CodedWriter writer);

    /** Reads every field up to the end of the message as raw bytes, for messages that declare none. */
    public static ByteData readUnknownFields(CodedReader input) throws ProtoParseException {
        ByteData.Output output = ByteData.newOutput();
        // 64 is the writer's buffer size. The flushBuffer call below must run, or the buffered
        // tail never reaches output.
        CodedWriter writer = CodedWriter.newInstance(output, 64);
        int tag;
        // Stops at tag 0, the end of input, or as soon as skipField returns false.
        while ((tag = input.readTag()) != 0 && input.skipField(tag, writer)) {
        }
        // Flush before reading output, so buffered bytes reach it.
        writer.flushBuffer();
        return output.toByteData();
    }

    /** Builder of this runtime. */
    public abstract static class BaseBuilder implements ProtoMessage.MessageBuilder {
        public abstract BaseBuilder mergeFromStream(CodedReader input, ExtensionLookup lookup) throws ProtoParseException;
    }
}
