/*
 * Declares a Module implementation that adds no members of its own.
 */
package app.browser;

public final class NoopModule implements Module {

}
