package app.browser;

import javax.inject.Provider;

/**
 * Provides a value that is kept elsewhere.
 */
public interface ValueProvider<T> extends Provider<T> {
}
