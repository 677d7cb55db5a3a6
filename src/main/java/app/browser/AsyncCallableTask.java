package app.browser;

import com.google.common.util.concurrent.AsyncCallable;

/** The future that FutureUtils.submitAsync runs on its executor: it takes the outcome of the callable's future. */
public final class AsyncCallableTask<O> extends ObservableFuture<O> implements Runnable {
    public AsyncCallable<O> callable;

    public AsyncCallableTask(AsyncCallable<O> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        AsyncCallable<O> task = callable;
        if (task == null || isDone()) {
            return;
        }
        // Cleared before the call, so a second run never calls the callable again.
        callable = null;
        try {
            setFrom(task.call());
        } catch (Throwable t) {
            // Also catches an exception thrown by call itself, not only a failed future.
            setError(t);
        }
    }
}
