package app.browser;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A future that is done with its value from the start. */
public class ImmediateFutures<V> extends ObservableFuture<V> {
    /**
     * Shared, since a future already done with null never changes.
     */
    public static final ImmediateFutures<Object> NULL_FUTURE = new ImmediateFutures<>(null);

    public ImmediateFutures(@NullableDecl V value) {
        // The value is set in the constructor, so the future is done before anyone sees it.
        setValue(value);
    }

    /** A future that has failed from the start. */
    public static final class FailedFuture<V> extends ObservableFuture<V> {
        public FailedFuture(Throwable throwable) {
            setError(throwable);
        }
    }
}
