package app.browser;

import javax.inject.Provider;

/**
 * A provider written for one binding; each get() makes or fetches its value.
 */
public interface Factory<T> extends Provider<T> {
}
