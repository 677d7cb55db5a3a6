package app.browser;

/**
 * Converts an {@link Upstream} into an object of type {@code T}.
 *
 * @param <T> the output type
 */
public interface Converter<T> {

	/**
	 * Applies this converter on the given input and
	 * produces an instance of {@code T}.
	 *
	 * @param upstream the input
	 * @return the new value
	 */
	T apply(Upstream upstream);

}
