package app.browser;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The future that FutureUtils.transform returns. It runs as the input's listener: the input's
 * value goes through the function, a failure or cancellation of the input passes on.
 */
public class TransformFuture<I, O> extends ObservableFuture<O> implements Runnable {
    /**
     * Not final: cleared on the first run, so a second run returns early and the input is no
     * longer held.
     */
    public ListenableFuture<? extends I> input;
    public final Object function;

    public TransformFuture(ListenableFuture<? extends I> input, Object function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public final void run() {
        ListenableFuture<? extends I> in = input;
        // Already done, for example cancelled, so the input's outcome is ignored.
        if (in == null || isDone()) {
            return;
        }
        input = null;
        I value;
        try {
            value = FutureHelpers.getDone(in);
        } catch (ExecutionException e) {
            // The cause, not its wrapper, so callers see the input's own error.
            setError(e.getCause());
            return;
        } catch (CancellationException e) {
            // A cancelled input cancels this future too, without interrupting.
            cancel(false);
            return;
        }
        try {
            apply(value);
        } catch (Throwable t) {
            setError(t);
        }
    }

    /** Completes this future from the input's value. */
    @SuppressWarnings("unchecked")
    void apply(I value) throws Exception {
        // The unchecked cast expects a Guava Function; any other type throws ClassCastException,
        // which run turns into a failure.
        setValue(((Function<? super I, ? extends O>) function).apply(value));
    }
}
