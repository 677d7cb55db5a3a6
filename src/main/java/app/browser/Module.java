package app.browser;

/**
 * Marks a class that declares bindings for the providers.
 */
public interface Module {
}
