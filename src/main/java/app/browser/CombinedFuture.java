package app.browser;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inputs' values in their order, once every input is done. When allMustSucceed, the first
 * failure or cancellation of an input ends it; otherwise a failed input gives null.
 */
public final class CombinedFuture<V> extends ObservableFuture<List<V>> {
    public final boolean allMustSucceed;
    /**
     * One slot per input, filled by index, so the list keeps input order whatever order they
     * finish in.
     */
    public final Object[] values;
    /**
     * Inputs not yet collected. The one that brings it to 0 sets the list.
     */
    public final AtomicInteger remaining;

    /** The inputs' listeners run on listenerExecutor, or at once where it is null. */
    public CombinedFuture(boolean allMustSucceed, ImmutableList<? extends ListenableFuture<? extends V>> futures, Executor listenerExecutor) {
        this.allMustSucceed = allMustSucceed;
        this.values = new Object[futures.size()];
        this.remaining = new AtomicInteger(futures.size());
        // With no inputs no listener would ever run, so the empty list is set at once.
        if (futures.isEmpty()) {
            setValue(Collections.emptyList());
        }
        // With no executor, a listener runs on the thread that completes its input, or at once if
        // it is already done.
        Executor executor = listenerExecutor != null ? listenerExecutor : DirectExecutor.INSTANCE;
        for (int i = 0; i < futures.size(); i++) {
            final int index = i;
            final ListenableFuture<? extends V> future = futures.get(i);
            future.addListener(() -> collect(index, future), executor);
        }
    }

    @SuppressWarnings("unchecked")
    void collect(int index, ListenableFuture<? extends V> future) {
        try {
            values[index] = FutureHelpers.getDone(future);
        } catch (ExecutionException e) {
            // A failure here returns before counting down, so the list is never set afterwards.
            if (allMustSucceed) {
                setError(e.getCause());
                return;
            }
        } catch (CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
                return;
            }
        }
        // Without allMustSucceed, a failed or cancelled input leaves its slot null and still
        // counts.
        if (remaining.decrementAndGet() == 0) {
            // The list is a view over values that callers cannot change.
            setValue(Collections.unmodifiableList(Arrays.asList((V[]) values)));
        }
    }
}
