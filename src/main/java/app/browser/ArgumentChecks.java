package app.browser;

/** Checks of the arguments a caller passes. */
public final class ArgumentChecks {

    /**
     * Static helpers only, so no instances are made.
     */
    private ArgumentChecks() {
    }

    /** Throws IllegalArgumentException when the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // No message is given, so the exception carries only its type and stack.
            throw new IllegalArgumentException();
        }
    }

    /** Gives the reference, throwing NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
