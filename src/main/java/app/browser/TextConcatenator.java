package app.browser;

/** Static helpers of the app's classes. */
public final class TextConcatenator {
    private TextConcatenator() {
    }

    /** Merges incoming into a copy of current, as protobuf merges a message field that is set twice. */
    public static ValueType mergeValueTypes(ValueType current, ValueType incoming) {
        return current.newBuilderForType().mergeFrom(incoming).buildPartial();
    }
}
