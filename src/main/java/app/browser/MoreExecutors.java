package app.browser;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MoreExecutors {

    /**
     * Wraps an executor so that a task it refuses fails the given future, which would otherwise
     * never complete.
     */
    public static Executor rejectionPropagating(final Executor delegate, final ObservableFuture<?> future) {
        return command -> {
            try {
                // Only a rejection is caught; any other exception from execute still reaches the
                // caller.
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                future.setError(e);
            }
        };
    }
}
