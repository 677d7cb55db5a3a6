package app.browser;

/**
 * A connection to a service.
 */
public interface ServiceLink {
}
