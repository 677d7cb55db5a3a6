package app.browser;

/** Marks TriStateMessage's constructors meant for its builder and parser; always passed as null. */
public final class ProtoAccessToken {
    /**
     * Private and never called, so no instance exists and null is the only value.
     */
    private ProtoAccessToken() {
    }
}
