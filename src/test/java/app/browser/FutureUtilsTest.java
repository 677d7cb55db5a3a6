/*
 * Exercises FutureUtils' helpers built on Guava's ListenableFuture: transforming, chaining,
 * catching and combining futures, callbacks run on a given executor, timeouts on a scheduler,
 * failure when an executor rejects work, and FallbackFuture replacing failures of one type. A last
 * test covers the word-hashing helpers in the same class: shingles, modular power, a polynomial
 * rolling hash and a bounded top-k queue. Failed futures are read through failureOf, which returns
 * the cause.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class FutureUtilsTest {
    final Executor direct = DirectExecutor.INSTANCE;

    /**
     * Waits at most five seconds. A future that succeeds raises AssertionError, and a timeout or a
     * cancellation escapes as its own exception rather than as a returned cause.
     */
    static Throwable failureOf(ListenableFuture<?> future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        throw new AssertionError("did not fail");
    }

    @Test
    public void futuresCompleteWithTheirValuesAndRunCallbacksOnTheExecutor() throws Exception {
        SettableFuture<Integer> later = SettableFuture.create();
        ListenableFuture<Integer> tenfold = FutureUtils.transform(later, x -> x * 10, direct);
        ListenableFuture<Integer> next = FutureUtils.transformAsync(FutureUtils.immediateFuture(2), x -> FutureUtils.immediateFuture(x + 1), direct);
        ListenableFuture<Integer> caught = FutureUtils.catching(FutureUtils.immediateFailure(new IOException()), IOException.class, e -> FutureUtils.immediateFuture(-1), direct);
        ListenableFuture<String> submitted = FutureUtils.submitAsync(() -> FutureUtils.immediateFuture("s"), direct);
        // allAsList stays pending until later is set, because tenfold depends on it, even though
        // next and caught finished at once.
        CombinedFuture<Integer> all = FutureUtils.allAsList(Arrays.asList(tenfold, next, caught));

        List<String> calls = new ArrayList<>();
        Executor recording = r -> { calls.add("executor"); r.run(); };
        FutureUtils.addCallback(all, new FutureCallback<List<Integer>>() {
            public void onSuccess(List<Integer> v) { calls.add("success " + v); }
            public void onFailure(Throwable t) { calls.add("failure"); }
        }, recording);
        assertTrue(calls.isEmpty());
        later.set(4);
        // Setting 4 completes everything: 4 times 10 is 40, 2 plus 1 is 3, and the caught
        // IOException gives -1. The values follow the input order, and the callback ran once,
        // through the recording executor.
        assertEquals(Arrays.asList("executor", "success [40, 3, -1]"), calls);
        assertEquals("s", FutureUtils.getDoneUnchecked(submitted));
        // immediateFuture(null) hands back the same object each time.
        assertSame(FutureUtils.immediateFuture(null), FutureUtils.immediateFuture(null));

        Throwable cause = new IllegalStateException();
        try {
            FutureUtils.getUnchecked(FutureUtils.immediateFailure(cause));
            fail();
        } catch (UncheckedExecutionException e) {
            // getUnchecked wraps a failure in UncheckedExecutionException whose cause is the
            // original throwable.
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void timeoutFiresOnlyWhenTheDelegateIsLate() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            SettableFuture<String> late = SettableFuture.create();
            // With a 10 ms limit and a delegate that is never set, the timer wins. The result
            // fails with TimeoutException and the delegate is cancelled.
            ListenableFuture<String> timedOut = FutureUtils.withTimeout(late, 10, TimeUnit.MILLISECONDS, scheduler);
            assertTrue(failureOf(timedOut) instanceof TimeoutException);
            try {
                late.get(5, TimeUnit.SECONDS); // the delegate is cancelled just after the result fails
                fail();
            } catch (CancellationException expected) {
            }

            SettableFuture<String> prompt = SettableFuture.create();
            TimeoutFuture<String> inTime = (TimeoutFuture<String>) FutureUtils.withTimeout(prompt, 1, TimeUnit.MINUTES, scheduler);
            prompt.set("v");
            assertEquals("v", inTime.get());
            // Once the delegate finishes in time, its value passes through and the pending timer
            // is cancelled.
            assertTrue(inTime.timer.isCancelled());
        } finally {
            // shutdownNow in finally stops the scheduler thread even when an assert fails.
            scheduler.shutdownNow();
        }
    }

    @Test
    public void rejectedExecutorFailsTheFuture() throws Exception {
        Executor rejecting = r -> { throw new RejectedExecutionException(); };
        ListenableFuture<Integer> f = FutureUtils.transform(FutureUtils.immediateFuture(1), x -> x, rejecting);
        // The RejectedExecutionException thrown by execute becomes the future's failure instead of
        // reaching the caller.
        assertTrue(failureOf(f) instanceof RejectedExecutionException);
    }

    @Test
    public void fallbackFutureReplacesOnlyFailuresOfItsType() throws Exception {
        CombinedFuture<String> failed = FutureUtils.allAsList(ImmutableList.of(FutureUtils.<String>immediateFailure(new IOException())));
        FallbackFuture<List<String>, IOException> replaced = new FallbackFuture<>(failed, IOException.class, e -> Arrays.asList("fallback"));
        // Registering replaced as the input's listener on the direct executor is what runs it once
        // the input is done. The fallback list then stands in for the IOException.
        failed.addListener(replaced, direct);
        assertEquals(Arrays.asList("fallback"), replaced.get());

        Throwable other = new IllegalStateException();
        CombinedFuture<String> otherFailure = FutureUtils.allAsList(ImmutableList.of(FutureUtils.<String>immediateFailure(other)));
        FallbackFuture<List<String>, IOException> passed = new FallbackFuture<>(otherFailure, IOException.class, e -> Arrays.asList("fallback"));
        otherFailure.addListener(passed, direct);
        // An IllegalStateException is not an IOException, so it passes through as the same object.
        assertSame(other, failureOf(passed));
        // The same through FutureUtils.catching.
        assertSame(other, failureOf(FutureUtils.catching(FutureUtils.immediateFailure(other), IOException.class, e -> FutureUtils.immediateFuture(-1), direct)));
    }

    @Test
    public void hashingHelpers() {
        String[] words = {"a", "b", "c"};
        // Takes the words at positions 1 and 2 and joins them with one space.
        assertEquals("b c", FutureUtils.shingle(words, 1, 2));
        long p = 1073807359L;
        // modPow works modulo p: the BigInteger result for 16785407 to the 7th, reduced by p, is
        // the expected value.
        assertEquals(BigInteger.valueOf(16785407).modPow(BigInteger.valueOf(7), BigInteger.valueOf(p)).longValue(), FutureUtils.modPow(16785407, 7));
        // Polynomial rolling hash: hash(a b c) = hash(a b) * base + hash(c), over the first size words.
        long ab = FutureUtils.rollingHash(words, 2);
        assertEquals((ab * 16785407L + FutureUtils.rollingHash(new String[] {"c"}, 1)) % p, FutureUtils.rollingHash(words, 3));

        PriorityQueue<Candidate> top = new PriorityQueue<>();
        FutureUtils.offerTopK(2, 5, "x", 1, top);
        FutureUtils.offerTopK(2, 7, "y", 3, top);
        FutureUtils.offerTopK(2, 6, "z", 2, top);
        FutureUtils.offerTopK(2, 9, "w", 1, top);
        FutureUtils.offerTopK(2, 6, "z", 2, top);
        // Only y (fourth argument 3) and z (2) remain, though w has the largest second argument,
        // so the queue keeps the k entries with the largest fourth argument. The repeated z leaves
        // the size at k.
        assertEquals(2, top.size());
        // poll returns the lower of the kept pair first: z, then y.
        assertEquals("z", top.poll().doc);
        assertEquals("y", top.poll().doc);
    }
}
