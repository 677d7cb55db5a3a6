package app.browser;

/**
 * The defaults shared through DefaultInstances.
 */
public final class Defaults {
}
