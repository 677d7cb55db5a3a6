package app.browser;

/** Static helpers of the app's classes: string building the Kotlin-born code does, and a protobuf merge. */
public final class TextConcatenator {
    private TextConcatenator() {
    }

    /** The builder's text, then the value (as "null" when null), then the suffix. */
    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder starting with the text, for the app's log lines. */
    public static StringBuilder start(String text) {
        // A new builder on each call; nothing is shared between log lines.
        return new StringBuilder(text);
    }

    /** Merges incoming into a copy of current, as protobuf merges a message field that is set twice. */
    public static ValueType mergeValueTypes(ValueType current, ValueType incoming) {
        return current.newBuilderForType().mergeFrom(incoming).buildPartial();
    }
}
