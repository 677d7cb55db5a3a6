/*
 * Tests a protocol-buffer message with a kind, a count, a three-valued mode, a nested value, a
 * weight and two lists of nested messages, each field's presence kept as a bit of bitField0. The
 * tests check the exact wire bytes and a byte-for-byte round trip that keeps unread fields. They
 * also check how merging combines two messages, what survives a parse cut short, and when build
 * refuses a message.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import org.junit.Test;

public class TriStateMessageTest {
    static ByteChunk chunk(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new ByteChunk(bytes);
    }

    static byte[] write(ProtoMessage message) throws Exception {
        ByteChunk.Sink sink = ByteChunk.newSink();
        ProtoWriter writer = ProtoWriter.newInstance(sink, 4);
        ((TriStateMessage) message).writeTo(writer);
        // Flushing moves the writer's buffered bytes into the sink; without it the array could
        // come back short.
        writer.flush();
        return sink.toByteArray();
    }

    static TriStateMessage parse(byte[] bytes) throws ProtoParseException {
        return TriStateMessage.PARSER.parsePartialFrom(new ProtoReader(bytes), new ExtensionLookup());
    }

    static TriStateMessage.Builder kind(int kind) {
        TriStateMessage.Builder builder = new TriStateMessage.Builder();
        builder.kind = kind;
        // Bit 1 marks kind as present; the tests use 2 for count, 4 for mode, 8 for value and 16
        // for weight.
        builder.bitField0 = 1;
        return builder;
    }

    @Test
    public void roundTripKeepsUnknownFields() throws Exception {
        TriStateMessage.Builder builder = kind(3);
        builder.count = -2;
        builder.mode = TriStateMessage.Tristate.NULL;
        builder.value = new ValueType(chunk(8, 1));
        builder.weight = 9;
        builder.items = Collections.singletonList(kind(1).buildPartial());
        builder.elseItems = Collections.singletonList(kind(2).buildPartial());
        builder.bitField0 = 31;
        byte[] known = write(builder.build());
        // Each field opens with a tag of field number times eight plus wire type, so 16 is field 2
        // as a varint. Count -2 takes ten bytes because a negative int is sign-extended to 64
        // bits, and mode NULL is written as 2.
        assertArrayEquals(chunk(8, 3, 16, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1, 24, 2,
                34, 2, 8, 1, 40, 9, 50, 2, 8, 1, 58, 2, 8, 2).bytes, known);
        // Then mode 7, which is no Tristate, and fields 9 to 12: varint 150, one byte, a group, fixed32, fixed64
        ByteChunk tail = chunk(24, 7, 72, 0x96, 1, 82, 1, 7, 91, 8, 1, 92, 93, 1, 2, 3, 4, 97, 1, 2, 3, 4, 5, 6, 7, 8);
        byte[] bytes = new ByteChunk(known).concat(tail).bytes;
        TriStateMessage parsed = parse(bytes);
        // The unread tail, including the mode value 7 that names no Tristate, is kept in order as
        // unknown fields, so writing it after the known fields gives back the input exactly.
        assertArrayEquals(tail.bytes, parsed.unknownFields.bytes);
        assertArrayEquals(bytes, write(parsed));
        // The builder's own mergeFrom must read the same bytes the way PARSER does.
        TriStateMessage.Builder reread = new TriStateMessage.Builder();
        reread.mergeFrom(new ProtoReader(bytes), new ExtensionLookup());
        assertArrayEquals(bytes, write(reread.build()));
    }

    @Test
    public void mergeOverwritesSetScalarsMergesValueAppendsLists() {
        TriStateMessage.Builder a = kind(1);
        a.weight = 4;
        a.value = new ValueType(chunk(8, 1));
        a.items = Collections.singletonList(kind(7).buildPartial());
        a.bitField0 |= 8 | 16;
        TriStateMessage first = a.buildPartial();
        TriStateMessage.Builder b = kind(6);
        b.value = new ValueType(chunk(16, 2));
        b.items = Collections.singletonList(kind(8).buildPartial());
        b.unknownFields = chunk(72, 1);
        b.bitField0 |= 8;
        TriStateMessage merged = new TriStateMessage.Builder().mergeFrom(first).mergeFrom(b.buildPartial()).buildPartial();
        // Presence bits are the union of both sources. The second message's set kind 6 replaces 1,
        // while weight stays 4 because that message leaves bit 16 clear.
        assertEquals(1 | 8 | 16, merged.bitField0);
        assertEquals(6, merged.kind);
        assertEquals(4, merged.weight);
        assertArrayEquals(chunk(8, 1, 16, 2).bytes, merged.value.unknownFields.bytes);
        assertEquals(2, merged.items.size());
        // The builder shared the first list, which must not have grown
        assertEquals(1, first.items.size());
        assertArrayEquals(chunk(72, 1).bytes, merged.unknownFields.bytes);
    }

    @Test
    public void truncatedInputKeepsWhatWasRead() {
        // The item says 2 bytes and 1 is left
        byte[] bytes = chunk(8, 3, 50, 2, 8).bytes;
        ProtoParseException e = assertThrows(ProtoParseException.class, () -> parse(bytes));
        // The exception carries the message as read so far, with kind 3 from the complete first
        // field.
        assertEquals(3, ((TriStateMessage) e.unfinishedMessage).kind);
        TriStateMessage.Builder builder = new TriStateMessage.Builder();
        assertThrows(ProtoParseException.class, () -> builder.mergeFrom(new ProtoReader(bytes), new ExtensionLookup()));
        // A failing builder merge likewise keeps the fields it had already set.
        assertEquals(3, builder.kind);
    }

    @Test
    public void buildChecksValueOnlyWhenSetAndNestedItems() {
        TriStateMessage.Builder builder = new TriStateMessage.Builder();
        // Stands for a value that misses a required field
        builder.value = new ValueType(ByteChunk.EMPTY) {
            @Override
            public boolean isInitialized() {
                return false;
            }
        };
        // Build passes here because bit 8 is clear, so the uninitialized value counts as absent.
        builder.build();
        builder.bitField0 = 8;
        assertThrows(MessageNotInitializedException.class, builder::build);
        TriStateMessage.Builder outer = new TriStateMessage.Builder();
        outer.elseItems = Collections.singletonList(builder.buildPartial());
        // An uninitialized message inside elseItems fails the outer build; the buildPartial above
        // skipped that check.
        assertThrows(MessageNotInitializedException.class, outer::build);
    }
}
