/*
 * Plugs an AsyncFunction into CatchingFutureBase, which runs it on a caught failure of type X; the
 * future it returns becomes this one's source through setFrom.
 */
package app.browser;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** The future that FutureUtils.catching returns: the fallback gives a future whose outcome it takes. */
public final class CatchingFuture<V, X extends Throwable> extends CatchingFutureBase<V> {

    public CatchingFuture(ListenableFuture<? extends V> input, Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback) {
        super(input, exceptionType, fallback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object applyFallback(Object fallback, Throwable throwable) throws Exception {
        // The cast to Throwable holds because the base checks exceptionType.isInstance before
        // calling this.
        return ((AsyncFunction<Throwable, ? extends V>) fallback).apply(throwable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        setFrom((ListenableFuture<? extends V>) result);
    }
}
