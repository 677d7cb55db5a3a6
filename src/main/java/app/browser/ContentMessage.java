/*
 * A protobuf-lite style message with optional message fields 1 to 3 (source, entry, options), a
 * repeated item field 4, extensions and unknown bytes. Presence of fields 1 to 3 is kept in
 * bitField0_ bits 1, 2 and 4. The parsing constructor reads tags, merges repeated occurrences of
 * singular fields and keeps unknown fields as raw bytes. The Builder gathers values through
 * mergeFrom or parsing, and buildPartial snapshots them into a message. writeTo and isInitialized
 * rely on memoized size and validity caches.
 */
package app.browser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ContentMessage extends LiteMessage.ExtendableMessage<ContentMessage> implements MessageContract {
    /**
     * Shared empty message with every field at its default; Builder.mergeFrom skips it by
     * identity.
     */
    public static final ContentMessage DEFAULT_INSTANCE;
    /**
     * Parses through the reading constructor; a failure still carries the partly filled message on
     * the exception.
     */
    public static MessageParser<ContentMessage> PARSER;
    public EntryMessage entryField;
    /**
     * Bit 1 marks source, bit 2 entry and bit 4 options as present; absent fields still hold their
     * default instance.
     */
    public int bitField0_;
    public SourceMessage sourceField;
    public OptionsMessage optionsField;
    /**
     * Validity cache: -1 not yet computed, 0 invalid, 1 valid.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Serialized size cache, with -1 meaning not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public List<ItemMessage> itemsList;
    /**
     * Raw bytes of fields this message does not recognise, written back out after all known
     * fields.
     */
    public final ByteData unknownFields;

    static {
        ContentMessage contentMessage = new ContentMessage();
        DEFAULT_INSTANCE = contentMessage;
        contentMessage.sourceField = SourceMessage.DEFAULT_INSTANCE;
        contentMessage.entryField = EntryMessage.DEFAULT_INSTANCE;
        contentMessage.optionsField = OptionsMessage.DEFAULT_INSTANCE;
        contentMessage.itemsList = Collections.emptyList();
        PARSER = new BaseMessageParser() {
            @Override
            public Object parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
                return new ContentMessage(input, lookup, null);
            }
        };
    }

    /**
     * Used by buildPartial, which fills every field after this constructor takes the builder's
     * unknown bytes.
     */
    public ContentMessage(LiteMessage.ExtendableBuilder<ContentMessage, ?> builder, AccessMarker marker) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Used only to create DEFAULT_INSTANCE; the static block then sets its fields.
     */
    public ContentMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoMessage.MessageBuilder newBuilderForType() {
        return new Builder();
    }

    @Override
    public void writeTo(CodedWriter writer) {
        // Computes and memoizes the full size before any bytes are written.
        getSerializedSize();
        LiteMessage.ExtendableMessage.ExtensionWriter extensionWriter = newExtensionWriter();
        if ((this.bitField0_ & 1) == 1) {
            writer.writeMessage(1, this.sourceField);
        }
        if ((this.bitField0_ & 2) == 2) {
            writer.writeMessage(2, this.entryField);
        }
        if ((this.bitField0_ & 4) == 4) {
            writer.writeMessage(3, this.optionsField);
        }
        // Each item is written as its own field-4 record, in list order; an empty list writes
        // nothing.
        for (int i = 0; i < this.itemsList.size(); i++) {
            writer.writeMessage(4, this.itemsList.get(i));
        }
        // Extensions are written up to field number 200
        extensionWriter.writeUntil(200, writer);
        // Unknown bytes go last, after known and extension fields, so a reader sees them in their
        // original relative order.
        writer.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Plain assignment is enough because size starts at 0 and this is the first term.
            size = CodedWriter.computeMessageSize(1, this.sourceField);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedWriter.computeMessageSize(2, this.entryField);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedWriter.computeMessageSize(3, this.optionsField);
        }
        for (int i = 0; i < this.itemsList.size(); i++) {
            size += CodedWriter.computeMessageSize(4, this.itemsList.get(i));
        }
        int withExtensions = extensionsSerializedSize() + size;
        // Example: only source set with a 5-byte encoding gives 1 tag byte plus 1 length byte plus
        // 5, so 7, plus extension and unknown sizes; the total is cached.
        return this.memoizedSerializedSize = this.unknownFields.size() + withExtensions;
    }

    @Override
    public ProtoMessage.MessageBuilder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Only a present entry or options field, every item and the extensions are checked; the
        // first failure caches 0 so later calls return at once.
        if (((this.bitField0_ & 2) == 2) && !this.entryField.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (((this.bitField0_ & 4) == 4) && !this.optionsField.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.itemsList.size(); i++) {
                if (!this.itemsList.get(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (!extensionsAreInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Mutable builder; fields are copied into the message by buildPartial and merged field by
     * field by mergeFrom.
     */
    public static final class Builder extends LiteMessage.ExtendableBuilder<ContentMessage, Builder> implements MessageContract {
        /**
         * Bits 1, 2 and 4 mirror the message presence bits; bit 8 means itemsField_ is a mutable
         * ArrayList owned by this builder.
         */
        public int bitField0_;
        public SourceMessage sourceField_ = SourceMessage.DEFAULT_INSTANCE;
        public EntryMessage entryField_ = EntryMessage.DEFAULT_INSTANCE;
        public OptionsMessage optionsField_ = OptionsMessage.DEFAULT_INSTANCE;
        public List<ItemMessage> itemsField_ = Collections.emptyList();

        /**
         * Snapshots through buildPartial, which also freezes the item list, then merges the
         * snapshot into a fresh builder.
         */
        @Override
        public LiteMessage.LiteBuilder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessage build() {
            ContentMessage partial = buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw new UninitializedException();
        }

        @Override
        public Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessage.MessageBuilder mergeFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            parsePartialFrom(input, lookup);
            return this;
        }

        @Override
        public LiteMessage.LiteBuilder mergeFromMessage(LiteMessage message) {
            // Any message that is not a ContentMessage makes this cast throw ClassCastException.
            mergeFrom((ContentMessage) message);
            return this;
        }

        @Override
        public BaseMessage.BaseBuilder mergeFromStream(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            parsePartialFrom(input, lookup);
            return this;
        }

        public ContentMessage buildPartial() {
            ContentMessage contentMessage = new ContentMessage(this, null);
            int builderBits = this.bitField0_;
            // Presence bits are rebuilt from the builder's bits 1, 2 and 4; bit 8 is builder-only
            // and never reaches the message.
            int messageBits = (builderBits & 1) != 1 ? 0 : 1;
            // Fields are copied whether present or not; absent ones are still default instances.
            contentMessage.sourceField = this.sourceField_;
            if ((builderBits & 2) == 2) {
                messageBits |= 2;
            }
            contentMessage.entryField = this.entryField_;
            if ((builderBits & 4) == 4) {
                messageBits |= 4;
            }
            contentMessage.optionsField = this.optionsField_;
            if ((builderBits & 8) == 8) {
                // The list is frozen and bit 8 cleared because the message now shares it; a later
                // add then copies it instead of changing the built message.
                this.itemsField_ = Collections.unmodifiableList(this.itemsField_);
                this.bitField0_ &= -9;
            }
            contentMessage.itemsList = this.itemsField_;
            contentMessage.bitField0_ = messageBits;
            return contentMessage;
        }

        public Builder mergeFrom(ContentMessage contentMessage) {
            SourceMessage currentSource;
            // Identity check: the default instance has nothing set, so merging it changes nothing.
            if (contentMessage == ContentMessage.DEFAULT_INSTANCE) {
                return this;
            }
            if ((contentMessage.bitField0_ & 1) == 1) {
                SourceMessage otherSource = contentMessage.sourceField;
                // When both sides hold a source and ours is not the default, the two are merged
                // field by field; otherwise the incoming value simply replaces ours.
                if (((this.bitField0_ & 1) == 1) && (currentSource = this.sourceField_) != SourceMessage.DEFAULT_INSTANCE) {
                    SourceMessage.Builder sourceBuilder = new SourceMessage.Builder();
                    sourceBuilder.mergeFrom(currentSource);
                    sourceBuilder.mergeFrom(otherSource);
                    this.sourceField_ = sourceBuilder.buildPartial();
                } else {
                    this.sourceField_ = otherSource;
                }
                this.bitField0_ |= 1;
            }
            if ((contentMessage.bitField0_ & 2) == 2) {
                EntryMessage otherEntry = contentMessage.entryField;
                EntryMessage currentEntry = this.entryField_;
                if (((this.bitField0_ & 2) == 2) && currentEntry != EntryMessage.DEFAULT_INSTANCE) {
                    EntryMessage.Builder entryBuilder = new EntryMessage.Builder();
                    entryBuilder.mergeFrom(currentEntry);
                    entryBuilder.mergeFrom(otherEntry);
                    this.entryField_ = entryBuilder.buildPartial();
                } else {
                    this.entryField_ = otherEntry;
                }
                this.bitField0_ |= 2;
            }
            if ((contentMessage.bitField0_ & 4) == 4) {
                OptionsMessage otherOptions = contentMessage.optionsField;
                if (((this.bitField0_ & 4) == 4) && this.optionsField_ != OptionsMessage.DEFAULT_INSTANCE) {
                    OptionsMessage.Builder optionsBuilder = new OptionsMessage.Builder();
                    optionsBuilder.mergeFrom(this.optionsField_);
                    optionsBuilder.mergeFrom(otherOptions);
                    this.optionsField_ = optionsBuilder.buildPartial();
                } else {
                    this.optionsField_ = otherOptions;
                }
                this.bitField0_ |= 4;
            }
            // Items are appended, never replaced. An empty builder list just shares the incoming
            // immutable list, with bit 8 cleared. Example: builder [a] merged with [b, c] copies
            // [a] into a new ArrayList, sets bit 8 and gives [a, b, c].
            if (!contentMessage.itemsList.isEmpty()) {
                if (this.itemsField_.isEmpty()) {
                    this.itemsField_ = contentMessage.itemsList;
                    this.bitField0_ &= -9;
                } else {
                    if ((this.bitField0_ & 8) != 8) {
                        this.itemsField_ = new ArrayList<>(this.itemsField_);
                        this.bitField0_ |= 8;
                    }
                    this.itemsField_.addAll(contentMessage.itemsList);
                }
            }
            mergeExtensionFields(contentMessage);
            // Unknown bytes are concatenated with ours first.
            this.unknownFields = this.unknownFields.concat(contentMessage.unknownFields);
            return this;
        }

        /**
         * Parses a whole message and merges it in. On a parse error the partial message from the
         * exception is still merged in the finally block before the error is rethrown.
         */
        public Builder parsePartialFrom(CodedReader input, ExtensionLookup lookup) throws ProtoParseException {
            ContentMessage contentMessage = null;
            try {
                contentMessage = ContentMessage.PARSER.parsePartialFrom(input, lookup);
            } catch (ProtoParseException e) {
                // Keep whatever was read before the failure
                contentMessage = (ContentMessage) e.unfinishedMessage;
                throw e;
            } finally {
                if (contentMessage != null) {
                    mergeFrom(contentMessage);
                }
            }
            return this;
        }
    }

    public ContentMessage(CodedReader input, ExtensionLookup lookup, AccessMarker marker) throws ProtoParseException {
        // Defaults are set before reading so fields missing from the input still hold their
        // default instances.
        this.sourceField = SourceMessage.DEFAULT_INSTANCE;
        this.entryField = EntryMessage.DEFAULT_INSTANCE;
        this.optionsField = OptionsMessage.DEFAULT_INSTANCE;
        this.itemsList = Collections.emptyList();
        ByteData.Output unknownOutput = ByteData.newOutput();
        // Unrecognised fields are re-encoded into this buffer and become unknownFields once
        // parsing ends.
        CodedWriter unknownWriter = CodedWriter.newInstance(unknownOutput, 1);
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 marks the end of input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Field 1: source
                    SourceMessage.Builder sourceBuilder = null;
                    // Tags follow the protobuf rule field number times 8 plus wire type 2: 10, 18,
                    // 26 and 34 are fields 1 to 4. A second occurrence of a singular field is
                    // merged into the first, not substituted for it.
                    if ((this.bitField0_ & 1) == 1) {
                        SourceMessage currentSource = this.sourceField;
                        Objects.requireNonNull(currentSource);
                        sourceBuilder = new SourceMessage.Builder();
                        sourceBuilder.mergeFrom(currentSource);
                    }
                    SourceMessage parsedSource = input.readMessage(SourceMessage.PARSER, lookup);
                    this.sourceField = parsedSource;
                    if (sourceBuilder != null) {
                        sourceBuilder.mergeFrom(parsedSource);
                        this.sourceField = sourceBuilder.buildPartial();
                    }
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    // Field 2: entry
                    EntryMessage.Builder entryBuilder = null;
                    if ((this.bitField0_ & 2) == 2) {
                        EntryMessage currentEntry = this.entryField;
                        Objects.requireNonNull(currentEntry);
                        entryBuilder = new EntryMessage.Builder();
                        entryBuilder.mergeFrom(currentEntry);
                    }
                    EntryMessage parsedEntry = input.readMessage(EntryMessage.PARSER, lookup);
                    this.entryField = parsedEntry;
                    if (entryBuilder != null) {
                        entryBuilder.mergeFrom(parsedEntry);
                        this.entryField = entryBuilder.buildPartial();
                    }
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // Field 3: options
                    OptionsMessage.Builder optionsBuilder = null;
                    if ((this.bitField0_ & 4) == 4) {
                        OptionsMessage currentOptions = this.optionsField;
                        Objects.requireNonNull(currentOptions);
                        optionsBuilder = new OptionsMessage.Builder();
                        optionsBuilder.mergeFrom(currentOptions);
                    }
                    OptionsMessage parsedOptions = input.readMessage(OptionsMessage.PARSER, lookup);
                    this.optionsField = parsedOptions;
                    if (optionsBuilder != null) {
                        optionsBuilder.mergeFrom(parsedOptions);
                        this.optionsField = optionsBuilder.buildPartial();
                    }
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // Field 4: repeated items
                    if ((mutableBits & 8) != 8) {
                        // The first item allocates a mutable list, tracked in the local
                        // mutableBits rather than bitField0_.
                        this.itemsList = new ArrayList<>();
                        mutableBits |= 8;
                    }
                    this.itemsList.add(input.readMessage(ItemMessage.PARSER, lookup));
                } else if (!parseUnknownField(input, unknownWriter, lookup, tag)) {
                    done = true;
                }
            }
        } catch (ProtoParseException e) {
            // The partly filled message rides on the exception so Builder.parsePartialFrom can
            // merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Plain I/O errors are rewrapped as parse errors, carrying the partial message in the
            // same way.
            ProtoParseException parseException = new ProtoParseException(e.getMessage());
            parseException.unfinishedMessage = this;
            throw parseException;
        } finally {
            // Runs on success and failure alike: the item list is frozen, unknown bytes are
            // captured and extensions are made immutable.
            if ((mutableBits & 8) == 8) {
                this.itemsList = Collections.unmodifiableList(this.itemsList);
            }
            try {
                // A flush failure is ignored; whatever reached the output still becomes
                // unknownFields.
                unknownWriter.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownOutput.toByteData();
            }
            this.extensions.makeImmutable();
        }
    }
}
