package app.browser;

/**
 * Value type whose equality and hashing throw, so any comparison or hash-based use fails.
 */
public final class NonComparable {
	@Override
	public final boolean equals(Object obj) {
		throw new NoSuchMethodError();
	}

	@Override
	public final int hashCode() {
		throw new NoSuchMethodError();
	}
}
