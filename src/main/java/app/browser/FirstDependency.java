package app.browser;

/**
 * The first part of a CombinedDependency.
 */
public class FirstDependency {
}
