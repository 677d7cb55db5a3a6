package app.browser;

/**
 * A task whose outcome goes to its listener.
 */
public class CallbackTask {
    public final ResultListener listener;

    /**
     * Kept as given, with no null check.
     */
    public CallbackTask(ResultListener listener) {
        this.listener = listener;
    }
}
