package app.browser;

/** The index checks of the app's Kotlin-born loops. */
public final class CollectionHelpers {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
