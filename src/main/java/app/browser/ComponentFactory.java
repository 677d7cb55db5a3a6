package app.browser;

import javax.inject.Provider;

/**
 * A provider that builds a component from the parts other providers give.
 */
public interface ComponentFactory<T> extends Provider<T> {
}
