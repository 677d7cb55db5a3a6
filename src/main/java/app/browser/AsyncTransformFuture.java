package app.browser;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** The future that FutureUtils.transformAsync returns: it takes the outcome of the function's future. */
public final class AsyncTransformFuture<I, O> extends TransformFuture<I, O> {

    public AsyncTransformFuture(ListenableFuture<? extends I> input, AsyncFunction<? super I, ? extends O> function) {
        super(input, function);
    }

    @Override
    @SuppressWarnings("unchecked")
    void apply(I value) throws Exception {
        // The cast restores the type of TransformFuture's function. The returned future's outcome
        // becomes this future's.
        setFrom(((AsyncFunction<? super I, ? extends O>) function).apply(value));
    }
}
