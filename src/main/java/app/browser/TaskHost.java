package app.browser;

import java.util.concurrent.Executor;

/**
 * Owns the executor that results are delivered on, and the listener they go to.
 */
public class TaskHost {
    /**
     * Both are fixed at construction.
     */
    public final Executor executor;
    public final ResultListener listener;

    public TaskHost(Executor executor, ResultListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
