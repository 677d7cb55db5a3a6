package app.browser;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Runs as its input's listener and completes with the input's outcome, except that a failure of
 * exceptionType goes through the fallback, whose result setResult turns into this future's outcome.
 */
public abstract class CatchingFutureBase<V> extends ObservableFuture<V> implements Runnable {
    public ListenableFuture<? extends V> input;
    public final Class<? extends Throwable> exceptionType;
    public final Object fallback;

    protected CatchingFutureBase(ListenableFuture<? extends V> input, Class<? extends Throwable> exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @NullableDecl
    public abstract Object applyFallback(Object fallback, Throwable throwable) throws Exception;

    public abstract void setResult(@NullableDecl Object result);

    @Override
    public final void run() {
        ListenableFuture<? extends V> in = input;
        if (in == null || isDone()) {
            return;
        }
        // Cleared first, so a repeated run, or one after this future is done, does nothing.
        input = null;
        Throwable failure;
        try {
            // On success the value passes through and the fallback is never used.
            setValue(FutureHelpers.getDone(in));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (CancellationException e) {
            // A cancelled input counts as a failure, so a fallback for CancellationException
            // catches it.
            failure = e;
        }
        // The cause is matched against exceptionType, not the ExecutionException that wraps it.
        if (!exceptionType.isInstance(failure)) {
            // Another type of failure passes through unchanged.
            setFrom(in);
            return;
        }
        try {
            setResult(applyFallback(fallback, failure));
        } catch (Throwable t) {
            // A fallback that throws fails this future with that throwable.
            setError(t);
        }
    }
}
