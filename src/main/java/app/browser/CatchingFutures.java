package app.browser;

/** FutureUtils reads limit before it builds a catching future; nothing depends on its value. */
public final class CatchingFutures {
    public static int limit;
}
