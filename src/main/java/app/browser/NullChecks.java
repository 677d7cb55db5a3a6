package app.browser;

/**
 * The null checks the app's Kotlin-born code makes.
 */
public final class NullChecks {
    /** A value asserted non-null (!!) was null. */
    public static void fail() {
        throw new NullPointerException();
    }

    /** A platform call's result, named by its expression, must not be null. */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
