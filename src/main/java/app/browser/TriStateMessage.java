/*
 * Protocol-buffer style message with five optional singular fields, two repeated lists of nested
 * messages of the same type, and preserved unknown fields. Presence of each singular field is
 * tracked in bitField0 (bits 1, 2, 4, 8, 16 for fields 1 to 5); only present fields are serialized
 * and merged. Messages come from the parsing constructor via PARSER or from Builder.buildPartial,
 * and writeTo relies on sizes memoised by getSerializedSize. Builder uses bits 32 and 64 to record
 * whether it owns its lists, so lists shared with built messages are copied before being appended
 * to.
 */
package app.browser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TriStateMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    public static MessageParser<TriStateMessage> PARSER = new DefaultParser();
    /**
     * Shared empty message; its list fields are filled by initFields in the static block below,
     * which must run before it is used.
     */
    public static final TriStateMessage DEFAULT_INSTANCE = new TriStateMessage();
    /**
     * Presence bits for fields 1 to 5; e.g. a message with only count and weight set has 2 | 16 =
     * 18.
     */
    public int bitField0;
    public int count;
    public List<TriStateMessage> elseItems;
    public int kind;
    public Tristate mode;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public List<TriStateMessage> items;
    public final ByteChunk unknownFields;
    public ValueType value;
    public int weight;

    static {
        // Without this, the default instance's lists would be null and size or write calls on it
        // would fail.
        DEFAULT_INSTANCE.initFields();
    }

    public static class DefaultParser extends AbstractMessageParser<TriStateMessage> {
        @Override
        public TriStateMessage parsePartialFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
            return new TriStateMessage(input, extensions, null);
        }
    }

    public static final class Builder extends ProtoMessageBase.BaseBuilder implements ProtoMessageOrBuilder {
        /**
         * Presence bits as in the message, plus 32 and 64 meaning items or elseItems is a mutable
         * ArrayList owned by this builder.
         */
        public int bitField0;
        public int count;
        public int kind;
        public ValueType value = ValueType.DEFAULT_INSTANCE;
        public Tristate mode = Tristate.TRUE;
        /**
         * Starts as the shared immutable empty list; mergeFrom replaces or copies it before any
         * element is added.
         */
        public List<TriStateMessage> items = Collections.emptyList();
        public List<TriStateMessage> elseItems = Collections.emptyList();
        public int weight;

        @Override
        public AbstractProtoMessage.Builder mergeFromInput(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
            parseFrom(input, extensions);
            return this;
        }

        @Override
        public ProtoMessage.Builder mergeFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
            parseFrom(input, extensions);
            return this;
        }

        /**
         * Unlike buildPartial, rejects a result whose present value or any listed item reports
         * itself uninitialized.
         */
        @Override
        public ProtoMessage build() {
            TriStateMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw new MessageNotInitializedException();
        }

        /**
         * Copies via buildPartial, which freezes this builder's lists; the clone then shares them
         * and either builder copies before appending.
         */
        @Override
        public Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessageBase.BaseBuilder mergeFrom(ProtoMessageBase message) {
            mergeFrom((TriStateMessage) message);
            return this;
        }

        @Override
        public ProtoMessageBase.BaseBuilder newBuilderForType() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public Builder() {
        }

        /**
         * Copies fields and the five presence bits into a new message. Owned lists are wrapped as
         * unmodifiable and their ownership bits cleared, so the message and this builder share
         * them and a later merge copies into a fresh ArrayList instead of changing the built
         * message.
         */
        public TriStateMessage buildPartial() {
            TriStateMessage triStateMessage = new TriStateMessage(this, null);
            int builderBits = this.bitField0;
            // Bit 1 is carried over here; bits 2 to 16 are added one by one below.
            int messageBits = (builderBits & 1) != 1 ? 0 : 1;
            triStateMessage.kind = this.kind;
            if ((builderBits & 2) == 2) {
                messageBits |= 2;
            }
            triStateMessage.count = this.count;
            if ((builderBits & 4) == 4) {
                messageBits |= 4;
            }
            triStateMessage.mode = this.mode;
            if ((builderBits & 8) == 8) {
                messageBits |= 8;
            }
            triStateMessage.value = this.value;
            if ((builderBits & 16) == 16) {
                messageBits |= 16;
            }
            triStateMessage.weight = this.weight;
            if ((builderBits & 32) == 32) {
                this.items = Collections.unmodifiableList(this.items);
                // -33 is ~32, so only the items ownership bit is cleared.
                this.bitField0 &= -33;
            }
            triStateMessage.items = this.items;
            if ((this.bitField0 & 64) == 64) {
                this.elseItems = Collections.unmodifiableList(this.elseItems);
                this.bitField0 &= -65;
            }
            triStateMessage.elseItems = this.elseItems;
            triStateMessage.bitField0 = messageBits;
            return triStateMessage;
        }

        /**
         * Present scalars overwrite, a present value is combined with an existing non-default one,
         * and list elements are appended. The default instance carries nothing, so it returns at
         * once.
         */
        public Builder mergeFrom(TriStateMessage triStateMessage) {
            if (triStateMessage == TriStateMessage.DEFAULT_INSTANCE) {
                return this;
            }
            int otherBits = triStateMessage.bitField0;
            if ((otherBits & 1) == 1) {
                int kind = triStateMessage.kind;
                this.bitField0 |= 1;
                this.kind = kind;
            }
            if ((otherBits & 2) == 2) {
                int count = triStateMessage.count;
                this.bitField0 |= 2;
                this.count = count;
            }
            if ((otherBits & 4) == 4) {
                Tristate mode = triStateMessage.mode;
                Objects.requireNonNull(mode);
                this.bitField0 |= 4;
                this.mode = mode;
            }
            if ((triStateMessage.bitField0 & 8) == 8) {
                ValueType value = triStateMessage.value;
                // A value is taken as-is when this builder has none or only the default; otherwise
                // both go through TextConcatenator.mergeValueTypes.
                if ((this.bitField0 & 8) != 8 || this.value == ValueType.DEFAULT_INSTANCE) {
                    this.value = value;
                } else {
                    this.value = TextConcatenator.mergeValueTypes(this.value, value);
                }
                this.bitField0 |= 8;
            }
            if ((triStateMessage.bitField0 & 16) == 16) {
                int weight = triStateMessage.weight;
                this.bitField0 |= 16;
                this.weight = weight;
            }
            // Example: empty items take the other message's list by reference with bit 32 cleared,
            // so it is not owned; with 2 existing and 3 incoming, the list is copied if not owned
            // and ends with 5.
            if (!triStateMessage.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = triStateMessage.items;
                    this.bitField0 &= -33;
                } else {
                    if ((this.bitField0 & 32) != 32) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 32;
                    }
                    this.items.addAll(triStateMessage.items);
                }
            }
            if (!triStateMessage.elseItems.isEmpty()) {
                if (this.elseItems.isEmpty()) {
                    this.elseItems = triStateMessage.elseItems;
                    this.bitField0 &= -65;
                } else {
                    if ((this.bitField0 & 64) != 64) {
                        this.elseItems = new ArrayList(this.elseItems);
                        this.bitField0 |= 64;
                    }
                    this.elseItems.addAll(triStateMessage.elseItems);
                }
            }
            // Unknown bytes from both messages are kept, this builder's first.
            this.unknownFields = this.unknownFields.concat(triStateMessage.unknownFields);
            return this;
        }

        /**
         * Parses one message and merges it in. On a parse error the partly read message attached
         * to the exception is still merged in the finally block before the error propagates.
         */
        public Builder parseFrom(ProtoReader input, ExtensionLookup extensions) throws ProtoParseException {
            TriStateMessage triStateMessage = null;
            try {
                triStateMessage = TriStateMessage.PARSER.parsePartialFrom(input, extensions);
                return this;
            } catch (ProtoParseException e) {
                triStateMessage = (TriStateMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if (triStateMessage != null) {
                    mergeFrom(triStateMessage);
                }
            }
        }
    }

    public enum Tristate implements ProtoInternal.EnumValue {
        TRUE(0),
        FALSE(1),
        NULL(2);

        public final int value;

        private Tristate(int i) {
            this.value = i;
        }

        /**
         * Returns null for numbers other than 0, 1 or 2; the parser then keeps such values as
         * unknown fields.
         */
        public static Tristate valueOf(int i) {
            if (i == 0) {
                return TRUE;
            }
            if (i == 1) {
                return FALSE;
            }
            if (i != 2) {
                return null;
            }
            return NULL;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Returns a builder pre-filled with this message's fields; newEmptyBuilder gives an empty one.
     */
    @Override
    public ProtoMessage.Builder newBuilderForType() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public ProtoMessage.Builder newEmptyBuilder() {
        return new Builder();
    }

    /**
     * Computes the wire size once and caches it: each present singular field and every element of
     * both lists, each with its tag, plus the raw unknown field bytes.
     */
    @Override
    public int getSerializedSize() {
        int memo = this.memoizedSerializedSize;
        if (memo != -1) {
            return memo;
        }
        int size = (this.bitField0 & 1) == 1 ? ProtoWriter.computeInt32Size(1, this.kind) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += ProtoWriter.computeInt32Size(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            size += ProtoWriter.computeEnumSize(3, this.mode.value);
        }
        if ((this.bitField0 & 8) == 8) {
            size += ProtoWriter.computeMessageSize(4, this.value);
        }
        if ((this.bitField0 & 16) == 16) {
            size += ProtoWriter.computeInt32Size(5, this.weight);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += ProtoWriter.computeMessageSize(6, this.items.get(i));
        }
        for (int i = 0; i < this.elseItems.size(); i++) {
            size += ProtoWriter.computeMessageSize(7, this.elseItems.get(i));
        }
        int total = this.unknownFields.size() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    public final void initFields() {
        this.kind = 0;
        this.count = 0;
        this.mode = Tristate.TRUE;
        this.value = ValueType.DEFAULT_INSTANCE;
        this.weight = 0;
        this.items = Collections.emptyList();
        this.elseItems = Collections.emptyList();
    }

    /**
     * Checks only nested messages, value when present and every element of items and elseItems,
     * caching the answer in memoizedIsInitialized.
     */
    @Override
    public final boolean isInitialized() {
        byte memo = this.memoizedIsInitialized;
        if (memo == 1) {
            return true;
        }
        if (memo == 0) {
            return false;
        }
        if ((this.bitField0 & 8) == 8 && !this.value.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.elseItems.size(); i++) {
            if (!this.elseItems.get(i).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Used for the default instance; its fields are set by initFields.
     */
    public TriStateMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteChunk.EMPTY;
    }

    /**
     * Used by Builder.buildPartial, which then assigns every field and the presence bits; only
     * unknown fields come from the builder here.
     */
    public TriStateMessage(ProtoMessageBase.BaseBuilder builder, ProtoAccessToken token) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Writes present fields in ascending field number, then each list element, then unknown fields
     * verbatim. getSerializedSize runs first so sizes of this and nested messages are cached
     * before length-prefixed nested messages are written.
     */
    @Override
    public void writeTo(ProtoWriter output) throws IOException {
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeEnum(3, this.mode.value);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeMessage(4, this.value);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(5, this.weight);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(6, this.items.get(i));
        }
        for (int i = 0; i < this.elseItems.size(); i++) {
            output.writeMessage(7, this.elseItems.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Reads fields until tag 0 ends the input or skipField returns false. Tags follow the wire
     * format (field number << 3) | wire type, e.g. field 4 as a length-delimited message is 4 << 3
     * | 2 = 34, and field 6 is 50.
     */
    public TriStateMessage(ProtoReader input, ExtensionLookup extensions, ProtoAccessToken token) throws ProtoParseException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        ByteChunk.Sink sink = ByteChunk.newSink();
        // Unknown and unrecognised fields are copied into this writer and become unknownFields.
        ProtoWriter unknownFieldsWriter = ProtoWriter.newInstance(sink, 1);
        boolean done = false;
        // Bits 32 and 64 mark items or elseItems as replaced by a fresh ArrayList during this
        // parse.
        int mutableBits = 0;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0 |= 1;
                        this.kind = input.readInt32();
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.count = input.readInt32();
                    } else if (tag == 24) {
                        int number = input.readInt32();
                        Tristate mode = Tristate.valueOf(number);
                        if (mode == null) {
                            // unrecognised enum numbers are kept as unknown fields
                            unknownFieldsWriter.writeRawVarint32(tag);
                            unknownFieldsWriter.writeRawVarint32(number);
                        } else {
                            this.bitField0 |= 4;
                            this.mode = mode;
                        }
                    } else if (tag == 34) {
                        // If field 4 was already read, a builder from the earlier value absorbs
                        // the new one, so repeated occurrences merge rather than replace.
                        ValueType.Builder valueBuilder = (this.bitField0 & 8) == 8 ? this.value.newBuilderForType() : null;
                        ValueType parsedValue = this.value = input.readMessage(ValueType.PARSER, extensions);
                        if (valueBuilder != null) {
                            valueBuilder.mergeFrom(parsedValue);
                            this.value = valueBuilder.buildPartial();
                        }
                        this.bitField0 |= 8;
                    } else if (tag == 40) {
                        this.bitField0 |= 16;
                        this.weight = input.readInt32();
                    } else if (tag == 50) {
                        // The first element replaces the shared empty list with a new ArrayList;
                        // later ones append.
                        if ((mutableBits & 32) != 32) {
                            this.items = new ArrayList<>();
                            mutableBits |= 32;
                        }
                        this.items.add(input.readMessage(PARSER, extensions));
                    } else if (tag == 58) {
                        if ((mutableBits & 64) != 64) {
                            this.elseItems = new ArrayList<>();
                            mutableBits |= 64;
                        }
                        this.elseItems.add(input.readMessage(PARSER, extensions));
                    } else if (!input.skipField(tag, unknownFieldsWriter)) {
                        done = true;
                    }
                } catch (ProtoParseException e) {
                    // The partly filled message travels with the exception so Builder.parseFrom
                    // can still merge what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O failures are rethrown as parse errors carrying the partial
                    // message.
                    ProtoParseException wrapped = new ProtoParseException(e.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            }
        } finally {
            // Runs on success and failure alike: lists are frozen and unknown bytes captured, so a
            // partial message attached to an exception is complete in shape.
            if ((mutableBits & 32) == 32) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 64) == 64) {
                this.elseItems = Collections.unmodifiableList(this.elseItems);
            }
            try {
                unknownFieldsWriter.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = sink.toChunk();
            }
        }
    }
}
