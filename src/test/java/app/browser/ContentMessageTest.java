/*
 * Tests ContentMessage, a protobuf-style message with source, entry and options submessages and
 * repeated items: writing, parsing with an extension lookup, builder merges, copying, truncated
 * input and the initialization check. Submessages are made from raw bytes, which they keep as
 * unknown fields; data(8, n) is field 1 holding varint n. builder sets source and items with bits
 * 1 and 8; full also sets entry and options, adds bits 2 and 4, and writes the result. write
 * encodes a message through CodedWriter into a ByteData output.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ContentMessageTest {
    static ByteData data(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new ByteData(bytes);
    }

    static byte[] write(ProtoMessage message) throws Exception {
        ByteData.Output output = ByteData.newOutput();
        CodedWriter writer = CodedWriter.newInstance(output, 4);
        ((ContentMessage) message).writeTo(writer);
        writer.flush();
        return output.toByteArray();
    }

    static ContentMessage.Builder builder(int source, ItemMessage... items) {
        ContentMessage.Builder builder = new ContentMessage.Builder();
        builder.sourceField_ = new SourceMessage(data(8, source));
        builder.itemsField_ = new ArrayList<>(Arrays.asList(items));
        // 1 marks source and 8 marks the item list.
        builder.bitField0_ = 1 | 8;
        return builder;
    }

    static byte[] full() throws Exception {
        ContentMessage.Builder builder = builder(1, new ItemMessage(data(8, 4)), new ItemMessage(ByteData.EMPTY));
        builder.entryField_ = new EntryMessage(data(16, 2));
        builder.optionsField_ = new OptionsMessage(data(24, 3));
        builder.bitField0_ |= 2 | 4;
        return write(builder.build());
    }

    @Test
    public void roundTripKeepsExtensionsAndUnknownFields() throws Exception {
        byte[] known = full();
        // Each pair is a tag, (field << 3) | 2, then a length: 10 is source, 18 is entry, 26 is
        // options, and 34 appears twice, once for each item. The second item is empty, so it
        // writes as 34, 0.
        assertArrayEquals(data(10, 2, 8, 1, 18, 2, 16, 2, 26, 2, 24, 3, 34, 2, 8, 4, 34, 0).bytes, known);
        // Then field 100 (varint 5) and fields 9 to 12: varint 150, one byte, a group, fixed32, fixed64
        ByteData tail = data(0xA0, 6, 5, 72, 0x96, 1, 82, 1, 7, 91, 8, 1, 92, 93, 1, 2, 3, 4, 97, 1, 2, 3, 4, 5, 6, 7, 8);
        byte[] bytes = new ByteData(known).concat(tail).bytes;
        ExtensionLookup lookup = new ExtensionLookup();
        lookup.numbers.add(100);
        ContentMessage parsed = ContentMessage.PARSER.parsePartialFrom(new CodedReader(bytes), lookup);
        assertEquals(Collections.singleton(100), parsed.extensions.fields.keySet());
        // The tail has 27 bytes; the extension's three (tag bytes 0xA0, 6 then value 5) go to
        // extensions, which leaves 24 bytes of unknown fields.
        assertEquals(24, parsed.unknownFields.size());
        // Writing back gives the input byte for byte, so the known fields come out first, then
        // extension 100, then the unknown fields in the order they were read.
        assertArrayEquals(bytes, write(parsed));
        ContentMessage.Builder builder = new ContentMessage.Builder();
        // Merging into a builder must keep extensions and unknown fields just as the parser does.
        builder.mergeFrom(new CodedReader(bytes), lookup);
        assertArrayEquals(bytes, write(builder.build()));
    }

    @Test
    public void mergeJoinsSetFieldsAndAppendsItems() {
        ItemMessage first = new ItemMessage(data(8, 1));
        ItemMessage second = new ItemMessage(data(8, 2));
        ContentMessage one = builder(1, first).buildPartial();
        ContentMessage.Builder other = builder(2, second);
        other.bitField0_ |= 4;
        ContentMessage merged = new ContentMessage.Builder().mergeFrom(one).mergeFrom(other.buildPartial()).buildPartial();
        // 1 comes from both sources and 4 from the other's options. The item bit the builders set
        // does not appear among the message's bits.
        assertEquals(1 | 4, merged.bitField0_);
        // The two source submessages are merged by joining their bytes: 8, 1 then 8, 2.
        assertArrayEquals(data(8, 1, 8, 2).bytes, merged.sourceField.unknownFields.bytes);
        assertEquals(Arrays.asList(first, second), merged.itemsList);
        // The builder shared the first list, which must not have grown
        assertEquals(1, one.itemsList.size());
    }

    @Test
    public void toBuilderCopiesTheMessageAndNewBuilderForTypeStartsEmpty() throws Exception {
        // Field 9 (varint 5) stays unknown
        byte[] bytes = new ByteData(full()).concat(data(72, 5)).bytes;
        ContentMessage parsed = ContentMessage.PARSER.parsePartialFrom(new CodedReader(bytes), new ExtensionLookup());
        assertArrayEquals(bytes, write(((ContentMessage.Builder) parsed.toBuilder()).build()));
        // A builder from newBuilderForType carries nothing over, so it writes zero bytes.
        assertArrayEquals(new byte[0], write(((ContentMessage.Builder) parsed.newBuilderForType()).build()));
    }

    @Test
    public void truncatedInputKeepsWhatWasRead() throws Exception {
        // Ends inside the first item, whose length says 2 bytes
        byte[] cut = Arrays.copyOf(full(), 15);
        ProtoParseException e = assertThrows(ProtoParseException.class,
                () -> ContentMessage.PARSER.parsePartialFrom(new CodedReader(cut), new ExtensionLookup()));
        // 7 = source (1) + entry (2) + options (4), all read before the cut; the unfinished item
        // sets nothing.
        assertEquals(7, ((ContentMessage) e.unfinishedMessage).bitField0_);
        ContentMessage.Builder builder = new ContentMessage.Builder();
        assertThrows(ProtoParseException.class, () -> builder.mergeFrom(new CodedReader(cut), new ExtensionLookup()));
        // The builder keeps the same partly read fields after the exception.
        assertEquals(7, builder.bitField0_);
    }

    @Test
    public void buildRefusesUninitializedItem() {
        ContentMessage.Builder builder = new ContentMessage.Builder();
        // Stands for an item that misses a required field
        builder.itemsField_ = Collections.singletonList(new ItemMessage(ByteData.EMPTY) {
            @Override
            public boolean isInitialized() {
                return false;
            }
        });
        // build, unlike buildPartial, checks each item's isInitialized and throws when any item
        // says false.
        assertThrows(UninitializedException.class, builder::build);
    }
}
