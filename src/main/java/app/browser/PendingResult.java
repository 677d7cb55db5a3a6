package app.browser;

/**
 * A result waiting to be delivered.
 */
public final class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
