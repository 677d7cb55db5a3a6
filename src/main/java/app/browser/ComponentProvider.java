package app.browser;

import javax.inject.Provider;

/**
 * Provides one part of a component.
 */
public interface ComponentProvider<T> extends Provider<T> {
}
