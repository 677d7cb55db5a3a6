package app.browser;

/** Thrown by TriStateMessage.Builder.build when a nested message misses a required field. */
public class MessageNotInitializedException extends RuntimeException {
    /**
     * Unchecked, so callers of build need not declare or catch it.
     */
    public MessageNotInitializedException() {
        super("Message was missing required fields.");
    }
}
