package app.browser;

/**
 * String building the app's Kotlin-born code does.
 */
public final class TextConcatenator {
    /** The builder's text, then the value (as "null" when null), then the suffix. */
    public static String concat(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
