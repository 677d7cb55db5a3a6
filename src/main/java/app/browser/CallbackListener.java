package app.browser;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/** Runs as a done future's listener and tells the callback its value or its failure. */
public final class CallbackListener<V> implements Runnable {
    public final ListenableFuture<V> future;
    public final FutureCallback<? super V> callback;

    public CallbackListener(ListenableFuture<V> future, FutureCallback<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        V value;
        try {
            // Runs only as a listener of a done future, so nothing waits here.
            value = FutureHelpers.getDone(future);
        } catch (ExecutionException e) {
            // Unwrapped, so the callback gets the cause itself, not the ExecutionException.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            // A cancelled future gives CancellationException.
            callback.onFailure(e);
            return;
        }
        // Kept outside the try, so an exception thrown by onSuccess is never reported through
        // onFailure.
        callback.onSuccess(value);
    }
}
