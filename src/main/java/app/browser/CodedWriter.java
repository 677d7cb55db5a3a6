/*
 * Writes protobuf varints, tags, lengths and raw bytes into a fixed buffer and sends the buffer on
 * to the output stream when it is full or flushed. computeRawVarint32Size and computeMessageSize
 * give sizes in advance, so writeMessage can write the length before the body. The bytes only
 * reach the output after flush.
 */
package app.browser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Writes the protobuf wire format into a ByteData.Output (a ByteChunk.Sink for ProtoWriter) through
 * a buffer of the size given to newInstance; flush hands on what is still buffered.
 */
public class CodedWriter {
    public final ByteArrayOutputStream output;
    public final byte[] buffer;
    public int position;

    public CodedWriter(ByteArrayOutputStream output, int bufferSize) {
        this.output = output;
        this.buffer = new byte[bufferSize];
    }

    public static CodedWriter newInstance(ByteData.Output output, int bufferSize) {
        return new CodedWriter(output, bufferSize);
    }

    /**
     * Example: 300 needs 2 bytes; a negative value needs 5, since the unsigned shift carries the
     * sign bit down.
     */
    public static int computeRawVarint32Size(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Tag, length and the message's bytes. */
    public static int computeMessageSize(int field, ProtoMessage message) {
        int size = message.getSerializedSize();
        // Example: field 1 with a 300-byte body gives 1 + 2 + 300 = 303.
        return computeRawVarint32Size(field << 3) + computeRawVarint32Size(size) + size;
    }

    public void writeMessage(int field, BaseMessage message) {
        writeLengthDelimitedTag(field, message);
        // The length comes from getSerializedSize, so writeTo must write exactly that many bytes.
        message.writeTo(this);
    }

    public void writeLengthDelimitedTag(int field, ProtoMessage message) {
        writeRawVarint32((field << 3) | 2);
        writeRawVarint32(message.getSerializedSize());
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            // Example: 300 is written as 0xAC then 0x02, low 7 bits first, with the high bit set
            // on every byte but the last.
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawByte(int value) {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(ByteData data) {
        writeRawBytes(data.bytes, 0, data.bytes.length);
    }

    public void writeRawBytes(byte[] bytes, int offset, int length) {
        if (length <= buffer.length - position) {
            System.arraycopy(bytes, offset, buffer, position, length);
            position += length;
        } else {
            // Flushes first so the buffered bytes go out ahead of these, keeping their order.
            flushBuffer();
            output.write(bytes, offset, length);
        }
    }

    public void flushBuffer() {
        output.write(buffer, 0, position);
        position = 0;
    }

    /** Declared as a stream's flush is; writing into memory does not fail. */
    public void flush() throws IOException {
        flushBuffer();
    }
}
