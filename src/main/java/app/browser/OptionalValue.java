/*
 * Wraps a possibly null value; get returns it, or throws NoSuchElementException when it is null.
 */
package app.browser;

import java.util.NoSuchElementException;

/**
 * A value that may be absent (null).
 */
public final class OptionalValue<T> {
    public final T value;

    public OptionalValue(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        // Null counts as absent, so a present value is never null.
        if (value == null) {
            throw new NoSuchElementException("no value present");
        }
        return value;
    }
}
