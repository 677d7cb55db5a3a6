package app.browser;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Guava's AbstractFuture with the setters that this package's futures and their helpers complete
 * them through (AbstractFuture's own are protected to Guava's package and subclasses).
 */
public abstract class ObservableFuture<V> extends AbstractFuture<V> {

    protected final boolean setValue(@NullableDecl V value) {
        // Returns false, and drops the value, if the future has already completed or been
        // cancelled.
        return set(value);
    }

    protected final boolean setError(Throwable throwable) {
        return setException(throwable);
    }

    /** Completes this future with the outcome of another one, when that one is done. */
    protected final boolean setFrom(ListenableFuture<? extends V> future) {
        // Returns false if this future is already done or already set from another; cancelling
        // this future cancels future too.
        return setFuture(future);
    }
}
