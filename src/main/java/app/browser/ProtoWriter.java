/*
 * Serializes int32 and enum fields as protobuf varints on top of CodedWriter: each write puts the
 * tag (field number shifted left by 3, so wire type 0) and then the value. The compute methods
 * give the byte counts these writes produce, so sizes can be known before writing.
 */
package app.browser;

import java.io.IOException;

/** The writer of TriStateMessage's runtime: CodedWriter's wire format, with int32 and enum fields. */
public class ProtoWriter extends CodedWriter {
    public ProtoWriter(ByteChunk.Sink output, int bufferSize) {
        super(output, bufferSize);
    }

    public static ProtoWriter newInstance(ByteChunk.Sink output, int bufferSize) {
        return new ProtoWriter(output, bufferSize);
    }

    /** A negative value takes ten bytes, as it is written sign-extended to 64 bits. */
    public static int computeInt32Size(int field, int value) {
        return computeRawVarint32Size(field << 3) + (value >= 0 ? computeRawVarint32Size(value) : 10);
    }

    public static int computeEnumSize(int field, int number) {
        return computeInt32Size(field, number);
    }

    public void writeInt32(int field, int value) {
        writeRawVarint32(field << 3);
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            // The int is widened to long, so -1 becomes 64 one-bits: nine 7-bit groups with the
            // continuation bit, then a final 0x01, ten bytes in all, as computeInt32Size counts.
            writeRawVarint64(value);
        }
    }

    public void writeEnum(int field, int number) {
        writeInt32(field, number);
    }

    public void writeRawVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeMessage(int field, AbstractProtoMessage message) throws IOException {
        writeLengthDelimitedTag(field, message);
        message.writeTo(this);
    }
}
