package app.browser;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;

/** The future that FutureUtils.withTimeout returns; its TimeoutTask settles it. */
public final class TimeoutFuture<V> extends ObservableFuture<V> {
    public final ListenableFuture<V> delegate;
    /**
     * Volatile: set after construction and read in afterDone, which may run on another thread.
     */
    public volatile ScheduledFuture<?> timer;

    public TimeoutFuture(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void afterDone() {
        // Once settled, the timer has nothing left to do; a cancel reaches the delegate.
        ScheduledFuture<?> t = timer;
        if (t != null) {
            // False: a timer already running is left to finish, and TimeoutTask then finds the
            // result done.
            t.cancel(false);
        }
        if (isCancelled()) {
            delegate.cancel(wasInterrupted());
        }
    }
}
