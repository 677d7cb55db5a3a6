package app.browser;

/**
 * The null checks the app's Kotlin-born code makes.
 */
public final class NullChecks {
    /** A value asserted non-null (!!) was null. */
    public static void fail() {
        // Carries no message, unlike throwParamNull.
        throw new NullPointerException();
    }

    /** A platform call's result, named by its expression, must not be null. */
    public static void checkExpression(Object value, String expression) {
        // Throws IllegalStateException, not NullPointerException, with the message naming the
        // expression that was null.
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** The same check under the other names the Kotlin-born code uses. */
    public static void checkExpressionValue(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void checkNotNull(Object value, String expression) {
        checkExpression(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpression(value, expression);
    }

    /** A parameter declared non-null was null. */
    public static void throwParamNull(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void throwParameterNull(String name) {
        throwParamNull(name);
    }

    /**
     * Always throws: it takes no value to check, so the null test has to come before the call.
     */
    public static void checkParameterIsNotNull(String name) {
        throwParamNull(name);
    }

    public static void throwParameterIsNull(String name) {
        throwParamNull(name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkExpression(value, expression);
    }

    /** Kotlin's ==: equal, or both null. */
    public static boolean areEqual(Object first, Object second) {
        // Uses first's equals, so equals is never called on null; e.g. (null, null) gives true and
        // ("a", null) gives false.
        return first == null ? second == null : first.equals(second);
    }

    /** A lateinit property was read before it was set. */
    public static void throwUninitializedPropertyAccessException(String name) {
        // Throws IllegalStateException, the same type checkExpression throws.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitializedProperty(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
