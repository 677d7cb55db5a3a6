package app.browser;

import java.util.concurrent.TimeoutException;

/**
 * Runs both when the timer fires and when the delegate is done: the first run settles the result,
 * with the delegate's outcome if it is done, else with a TimeoutException and the delegate cancelled.
 */
public final class TimeoutTask<V> implements Runnable {
    public final TimeoutFuture<V> result;

    public TimeoutTask(TimeoutFuture<V> result) {
        this.result = result;
    }

    @Override
    public void run() {
        // Both triggers run this, so the later run finds the result settled and stops.
        if (result.isDone()) {
            return;
        }
        if (result.delegate.isDone()) {
            result.setFrom(result.delegate);
            return;
        }
        // Failed first, so that the cancel's own listener run finds the result settled.
        result.setError(new TimeoutException("Timed out: " + result.delegate));
        // True: the delegate's running work may be interrupted.
        result.delegate.cancel(true);
    }
}
