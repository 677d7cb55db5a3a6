package app.browser;

import javax.inject.Provider;

/**
 * Provides instances of one type.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
