/*
 * Holds one shared Defaults object, created once when the class loads.
 */
package app.browser;

public final class DefaultInstances {
    public static final Defaults instance = new Defaults();
}
