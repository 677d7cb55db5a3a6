package app.browser;

/** Marks ContentMessage's constructors meant for its builder and parser; always passed as null. */
public final class AccessMarker {
    /**
     * No instances can be made, so the only value callers can pass is null.
     */
    private AccessMarker() {
    }
}
