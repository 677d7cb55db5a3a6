/*
 * A Callable that reports Boolean.TRUE to the task's listener when called and returns null, so the
 * result reaches callers only through that callback.
 */
package app.browser;

import java.util.concurrent.Callable;

public final class TrueCallable implements Callable {
    public final CallbackTask task;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.task.listener.onResult(Boolean.TRUE);
        return null;
    }

    public TrueCallable(CallbackTask task) {
        this.task = task;
    }
}
