package app.browser;

/**
 * The second part of a CombinedDependency.
 */
public class SecondDependency {
}
