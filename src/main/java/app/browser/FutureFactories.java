package app.browser;

/** FutureUtils reads limit before it builds a transforming future; nothing depends on its value. */
public final class FutureFactories {
    public static int limit;
}
