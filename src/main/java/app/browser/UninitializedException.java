package app.browser;

/** Thrown by ContentMessage.Builder.build when a nested message misses a required field. */
public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        // The message is fixed and does not say which field was missing.
        super("Message was missing required fields.");
    }
}
