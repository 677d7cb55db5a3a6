package app.browser;

import java.util.Objects;

/**
 * Equality that takes nulls: two nulls are equal.
 */
public final class EqualityUtils {

    public static boolean equal(Object a, Object b) {
        // Null against non-null is false; otherwise a.equals(b) decides.
        return Objects.equals(a, b);
    }
}
