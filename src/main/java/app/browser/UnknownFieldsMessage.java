package app.browser;

/**
 * A field message of ContentMessage that declares no fields of its own: all that is read into it
 * is kept as unknown bytes and written back unchanged.
 */
public abstract class UnknownFieldsMessage extends BaseMessage {
    public final ByteData unknownFields;

    public UnknownFieldsMessage(ByteData unknownFields) {
        this.unknownFields = unknownFields;
    }

    @Override
    public int getSerializedSize() {
        // The size is just the kept bytes, because writeTo writes them raw with no added tag or
        // length.
        return unknownFields.size();
    }

    @Override
    public boolean isInitialized() {
        // With no fields declared, nothing can be missing.
        return true;
    }

    @Override
    public void writeTo(CodedWriter writer) {
        writer.writeRawBytes(unknownFields);
    }
}
