package app.browser;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureHelpers {

    /** The future's value, waiting for it without giving way to interrupts. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // An interrupt during the wait is not lost; it is set again on the thread once the value
        // comes.
        return Uninterruptibles.getUninterruptibly(future);
    }
}
