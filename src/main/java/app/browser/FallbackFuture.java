package app.browser;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Future whose failure of the given type is replaced by the result of a fallback function. */
public final class FallbackFuture<V, X extends Throwable> extends CatchingFutureBase {

	public FallbackFuture(final ObservableFuture<? extends V> future,
                          final Class<X> exceptionType, final Mapper<? super X, ? extends V> fallback) {
		super(future, exceptionType, fallback);
	}

	@Override
	public final void setResult(@NullableDecl final Object newValue) {
		// The fallback's result becomes this future's value.
		setValue(newValue);
	}

	@NullableDecl
	@Override
	public final Object applyFallback(final Object fallback,
                               final Throwable throwable) {
		// The fallback arrives as Object and is cast back to Mapper. Its return value replaces the
		// failure.
		return ((Mapper) fallback).apply(throwable);
	}
}
