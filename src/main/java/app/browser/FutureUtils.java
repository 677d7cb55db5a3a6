/*
 * Static helpers for Guava ListenableFuture chains, plus hashing and top-k helpers for word
 * shingles. Most future helpers build a derived future, attach it as a listener on the input and
 * return it at once, so its work runs only after the input completes. The text helpers share the
 * modulus 1073807359: rollingHash folds word hashes into a polynomial and modPow raises a base to
 * a power, both reduced by it. offerTopK keeps a priority queue bounded at k entries.
 */
package app.browser;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class FutureUtils extends FuturesBase {


    public static <I, O> ListenableFuture<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        // The function is null-checked before any future is built. transformFuture is both the
        // returned future and the input's listener, and the executor is paired with it through
        // rejectionPropagating.
        Objects.requireNonNull(function);
        TransformFuture transformFuture = new TransformFuture<>(input, function);
        input.addListener(transformFuture, MoreExecutors.rejectionPropagating(executor, transformFuture));
        return transformFuture;
    }

    public static <I, O> ListenableFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        // Here the executor, not the function, is null-checked up front.
        Objects.requireNonNull(executor);
        AsyncTransformFuture transformFuture = new AsyncTransformFuture<>(input, function);
        input.addListener(transformFuture, MoreExecutors.rejectionPropagating(executor, transformFuture));
        return transformFuture;
    }

    public static <V, X extends Throwable> ListenableFuture<V> catching(ListenableFuture<? extends V> input, Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        // exceptionType and fallback go to CatchingFuture unchecked. As with transform, the
        // returned future is also the input's listener.
        CatchingFuture catchingFuture = new CatchingFuture<>(input, exceptionType, fallback);
        input.addListener(catchingFuture, MoreExecutors.rejectionPropagating(executor, catchingFuture));
        return catchingFuture;
    }

    public static void offerTopK(int k, long val, String doc, int frequency, PriorityQueue<Candidate> topK) {
        Candidate candidate = new Candidate(val, doc, frequency);
        // A candidate is admitted when the queue holds fewer or more than k items, or when the
        // head's frequency and val are both no greater than the candidate's. For example, with k=2
        // and a head of freq 3, val 10: freq 5, val 12 is admitted, but freq 5, val 9 is rejected.
        if (topK.size() != k || topK.peek().frequency <= candidate.frequency && topK.peek().val <= candidate.val) {
            // Equal candidates, as judged by equals through contains, are never added twice.
            if (!topK.contains(candidate)) {
                topK.add(candidate);
                // When an add pushes the size past k, poll drops the head, the element the queue's
                // ordering puts first.
                if (topK.size() > k) {
                    topK.poll();
                }

            }
        }
    }

    public static String shingle(final String[] words, final int startIdx, final int shingleSize) {
        String output;
        // If there are too few words for the window starting at startIdx, it logs a warning and
        // returns an empty string instead of throwing.
        if (words.length < startIdx + shingleSize) {
            AdsLog.warn("Unable to construct shingle");
            output = "";
        } else {
            StringBuilder builder = new StringBuilder();
            // All but the last word are appended, each followed by a space, and then the last word
            // bare, so there is no trailing space. For example, words a b c d with startIdx 1 and
            // size 2 give "b c".
            for (int i = startIdx; i < startIdx + shingleSize - 1; i++) {
                builder.append(words[i]);
                builder.append(' ');
            }
            builder.append(words[startIdx + shingleSize - 1]);
            output = builder.toString();
        }
        return output;
    }

    public static long rollingHash(final String[] words, final int size) {
        // Each word hash is shifted by 2147483647 and reduced modulo 1073807359 before use.
        // words[0] is read whatever size is, so words must not be empty, and size must not exceed
        // words.length.
        long result = (StringHelpers.hashToLong(words[0]) + 2147483647L) % 1073807359L;
        for (int i = 1; i < size; i++) {
            // Horner step: the previous result times 16785407, plus the next reduced word hash,
            // all mod 1073807359. The hash is thus the sum of h_i * 16785407^(size-1-i). A
            // non-negative result below the modulus times the multiplier stays under 2^54, within
            // long range.
            result = (result * 16785407L % 1073807359L + (StringHelpers.hashToLong(words[i]) + 2147483647L) % 1073807359L) % 1073807359L;
        }
        return result;
    }

    /**
     * Exponentiation by squaring mod 1073807359: it squares the base, halves exp, and multiplies
     * in one extra base when exp is odd. For example, modPow(3,5) calls modPow(9,2), which calls
     * modPow(81,1)=81, and the result is 81*3=243. An exp of 1 returns base unreduced. Keeping
     * base below the modulus keeps base*base within long range.
     */
    public static long modPow(long base, int exp) {
        if (exp == 0) {
            return 1L;
        } else if (exp == 1) {
            return base;
        } else {
            long value;
            if (exp % 2 == 0) {
                value = modPow(base * base % 1073807359L, exp / 2) % 1073807359L;
            } else {
                value = modPow(base * base % 1073807359L, exp / 2) % 1073807359L * base % 1073807359L;
            }
            return value;
        }

    }


    public static <O> ListenableFuture<O> submitAsync(AsyncCallable<O> callable, Executor executor) {
        AsyncCallableTask asyncTask = new AsyncCallableTask<>(callable);
        // Execution is requested before returning, so the task, which is itself the returned
        // future, may already be running or done when the caller gets it.
        executor.execute(asyncTask);
        return asyncTask;
    }


    public static <V> CombinedFuture<V> allAsList(final Iterable<? extends ListenableFuture<? extends V>> futures) {
        // ImmutableList.copyOf takes a snapshot and rejects null elements, so later changes to the
        // iterable do not reach the combined future.
        return new CombinedFuture<>(true, ImmutableList.copyOf(futures), null);
    }

    public static <V> void addCallback(
            final ListenableFuture<V> future,
            final FutureCallback<? super V> callback,
            final Executor executor) {
        // A null callback throws here, before any listener is attached.
        if (callback == null) {

            throw new NullPointerException();
        }
        future.addListener(new CallbackListener<>(future, callback), executor);
    }

    public static <V> V getDoneUnchecked(final Future<V> future) throws ExecutionException {
        // The future must already be done. Otherwise this throws IllegalStateException, with a
        // message that includes the future's string form.
        if (!future.isDone()) {
            throw new IllegalStateException(StringHelpers.lenientFormat("Future was expected to be done: %s", future));
        } else {
            return FutureHelpers.getDone(future);
        }
    }

    public static <V> V getUnchecked(final Future<V> future) {
        if (future == null) {
            throw new NullPointerException();
        } else {
            try {
                return FutureHelpers.getDone(future);
            } catch (final ExecutionException e) {
                // An Error cause is wrapped in ExecutionError and any other cause in
                // UncheckedExecutionException, so callers need not catch ExecutionException.
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw new ExecutionError((Error) cause);
                } else {
                    throw new UncheckedExecutionException(cause);
                }
            }
        }
    }


    public static <V> ListenableFuture<V> immediateFailure(Throwable throwable) {

        // A null throwable fails fast with NullPointerException, and no failed future is created.
        if (throwable == null) {
            throw new NullPointerException();
        }
        return new ImmediateFutures.FailedFuture<>(throwable);
    }


    public static <V> ListenableFuture<V> immediateFuture(@NullableDecl V value) {
        // Every null value gets the single shared NULL_FUTURE instance, cast unchecked to the
        // requested type.
        if (value == null) {
            ListenableFuture<V> typedNull = (ListenableFuture<V>) ImmediateFutures.NULL_FUTURE;
            return typedNull;
        }
        return new ImmediateFutures<>(value);
    }


    public static <V> ListenableFuture<V> withTimeout(final ListenableFuture<V> delegate,
                                                      long time,
                                                      TimeUnit timeUnit,
                                                      ScheduledExecutorService scheduledExecutor) {


        // A delegate that is already done is returned as it is, with no timer or wrapper made.
        if (delegate.isDone()) {
            return delegate;
        }


        TimeoutFuture<V> result = new TimeoutFuture<>(delegate);
        TimeoutTask<V> timeoutTask = new TimeoutTask<>(result);
        // The timeout task is scheduled even if the timeout is negative or zero.
        result.timer = scheduledExecutor.schedule(timeoutTask, time, timeUnit);
        // The timeout task is also a listener on the delegate and runs directly on the completing
        // thread. It therefore runs both when the delegate completes and when the timer fires.
        delegate.addListener(timeoutTask, DirectExecutor.INSTANCE);
        return result;
    }


}
