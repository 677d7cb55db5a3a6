package app.browser;

/**
 * Reads the protobuf wire format from bytes: tags (field number << 3 | wire type), varints,
 * fixed-width and length-delimited fields, groups. A nested message is read under a limit set
 * to its length, and readTag gives 0 at that limit as at the end of input.
 */
public class CodedReader {
    public final byte[] buffer;
    /**
     * The next byte to read. It runs up to limit, which is buffer.length or the end of the nested
     * message being read.
     */
    public int position;
    public int limit;

    public CodedReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public int readTag() throws ProtoParseException {
        // 0 marks the end of the message, since a real tag never has field number 0.
        if (position == limit) {
            return 0;
        }
        // Only the low 32 bits of a longer varint are kept.
        int tag = (int) readRawVarint64();
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public long readRawVarint64() throws ProtoParseException {
        long result = 0;
        // At most ten bytes (shifts 0 to 63). A varint still continuing after that is rejected.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw ProtoParseException.truncated();
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            // A clear high bit ends the varint. Bytes 0x96 0x01 give 0x16 | 1 << 7 = 150.
            if (b >= 0) {
                return result;
            }
        }
        throw new ProtoParseException("Protocol message contained a malformed varint.");
    }

    public <T> T readMessage(MessageParser<T> parser, ExtensionLookup lookup) throws ProtoParseException {
        int length = (int) readRawVarint64();
        // A length cast negative from a huge varint fails here, as does one past the current
        // limit.
        if (length < 0 || length > limit - position) {
            throw ProtoParseException.truncated();
        }
        // The outer limit is put back afterwards, so reading goes on in the enclosing message.
        int outerLimit = limit;
        limit = position + length;
        T message = parse(parser, lookup);
        // Reading stops early only on an end-group tag, which has no place in a nested message
        if (position != limit) {
            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
        }
        limit = outerLimit;
        return message;
    }

    /** Hands this reader to the parser in the form that the parser's runtime takes. */
    public <T> T parse(MessageParser<T> parser, ExtensionLookup lookup) throws ProtoParseException {
        return parser.parsePartialFrom(this, lookup);
    }

    /**
     * Copies the field that the tag starts, as read, into output. Returns false on an end-group
     * tag, which ends the message being read.
     */
    public boolean skipField(int tag, CodedWriter output) throws ProtoParseException {
        // The start is after the tag. The tag is written again from its value, then the field's
        // bytes as read.
        int start = position;
        if (!skip(tag)) {
            return false;
        }
        output.writeRawVarint32(tag);
        output.writeRawBytes(buffer, start, position - start);
        return true;
    }

    public boolean skip(int tag) throws ProtoParseException {
        // The wire type is the tag's low three bits.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                return skipRawBytes(8);
            case 2:
                // A negative length cast from the varint is refused by skipRawBytes.
                return skipRawBytes((int) readRawVarint64());
            case 3:
                int inner;
                // Skips fields until the group's end tag, or until 0 at the end of input, which
                // then fails the check below.
                while ((inner = readTag()) != 0 && skip(inner)) {
                }
                // The end tag has the same field number with wire type 4: start tag 0x1B (field 3,
                // type 3) needs 0x1C.
                if (inner != ((tag & ~7) | 4)) {
                    throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                // An end-group tag ends the group that encloses it.
                return false;
            case 5:
                return skipRawBytes(4);
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    public boolean skipRawBytes(int count) throws ProtoParseException {
        // Compared with the bytes left rather than position + count, so a large count cannot
        // overflow.
        if (count < 0 || count > limit - position) {
            throw ProtoParseException.truncated();
        }
        position += count;
        return true;
    }
}
