package app.browser;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/** Base of ContentMessage: the builders it makes, and the extension support it is written against. */
public abstract class LiteMessage extends BaseMessage {
    public abstract ProtoMessage getDefaultInstanceForType();

    public abstract ProtoMessage.MessageBuilder newBuilderForType();

    public abstract ProtoMessage.MessageBuilder toBuilder();

    public abstract static class LiteBuilder extends BaseMessage.BaseBuilder {
        /** Unknown fields gathered by merges; the built message takes them as they are. */
        public ByteData unknownFields = ByteData.EMPTY;

        public abstract LiteBuilder copyBuilder();

        public abstract LiteBuilder mergeFromMessage(LiteMessage message);
    }

    /** Extension fields by number, each kept as the raw records (tag and value) read for it. */
    public static final class ExtensionSet {
        /**
         * A TreeMap keeps the numbers sorted, which ExtensionWriter's single ascending walk relies
         * on.
         */
        public SortedMap<Integer, ByteData> fields = new TreeMap<>();

        /**
         * After this, put or merge on fields throws UnsupportedOperationException.
         */
        public void makeImmutable() {
            fields = Collections.unmodifiableSortedMap(fields);
        }
    }

    public abstract static class ExtendableMessage<M extends ExtendableMessage<M>> extends LiteMessage {
        public final ExtensionSet extensions = new ExtensionSet();

        /**
         * Leaves the map writable, which parseUnknownField needs when it merges records in.
         */
        public ExtendableMessage() {
        }

        /** The message gets a frozen copy, so later merges into the builder leave it alone. */
        public ExtendableMessage(ExtendableBuilder<M, ?> builder) {
            extensions.fields.putAll(builder.extensions.fields);
            extensions.makeImmutable();
        }

        /**
         * A field that the message does not declare: kept as an extension when the lookup names
         * its number, else copied to unknownFields. False on an end-group tag.
         */
        public boolean parseUnknownField(CodedReader input, CodedWriter unknownFields, ExtensionLookup lookup, int tag) throws ProtoParseException {
            // tag >>> 3 drops the three wire-type bits, leaving the field number; e.g. tag 26 is
            // field 3, wire type 2.
            if (!lookup.numbers.contains(tag >>> 3)) {
                return input.skipField(tag, unknownFields);
            }
            ByteData.Output output = ByteData.newOutput();
            CodedWriter writer = CodedWriter.newInstance(output, 64);
            if (!input.skipField(tag, writer)) {
                return false;
            }
            // Without this flush, bytes still buffered in the writer would be missing from
            // output.toByteData().
            writer.flushBuffer();
            // A number read twice keeps both records, which re-read gives protobuf's merge
            extensions.fields.merge(tag >>> 3, output.toByteData(), ByteData::concat);
            return true;
        }

        /**
         * Stored records already carry their tags, so their byte counts add up to the full size
         * with nothing added.
         */
        public int extensionsSerializedSize() {
            int size = 0;
            for (ByteData records : extensions.fields.values()) {
                size += records.size();
            }
            return size;
        }

        /** Raw records declare no required fields that could be missing. */
        public boolean extensionsAreInitialized() {
            return true;
        }

        /**
         * Make a new writer for each serialization, because a writer is used up as it writes.
         */
        public ExtensionWriter newExtensionWriter() {
            return new ExtensionWriter(extensions);
        }

        /** Writes the extensions in number order, in steps between the message's own fields. */
        public static final class ExtensionWriter {
            public final Iterator<Map.Entry<Integer, ByteData>> entries;
            public Map.Entry<Integer, ByteData> next;

            /**
             * Iterates the live map, so the set must not change while a writer is in use.
             */
            public ExtensionWriter(ExtensionSet extensions) {
                entries = extensions.fields.entrySet().iterator();
                // next is the first entry not yet written, or null once all have been written.
                next = entries.hasNext() ? entries.next() : null;
            }

            /** Writes the extensions numbered below end that are not written yet. */
            public void writeUntil(int end, CodedWriter writer) {
                // Each call resumes where the last one stopped; an end at or below the previous
                // call's writes nothing.
                while (next != null && next.getKey() < end) {
                    writer.writeRawBytes(next.getValue());
                    next = entries.hasNext() ? entries.next() : null;
                }
            }
        }
    }

    public abstract static class ExtendableBuilder<M extends ExtendableMessage<M>, B extends ExtendableBuilder<M, B>> extends LiteBuilder {
        public final ExtensionSet extensions = new ExtensionSet();

        /**
         * For a number both hold, this builder's records come first and other's follow.
         */
        public final void mergeExtensionFields(M other) {
            for (Map.Entry<Integer, ByteData> entry : other.extensions.fields.entrySet()) {
                extensions.fields.merge(entry.getKey(), entry.getValue(), ByteData::concat);
            }
        }
    }
}
