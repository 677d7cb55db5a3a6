/*
 * Holds a FirstDependency and a SecondDependency together; neither can be replaced once set.
 */
package app.browser;

/**
 * Two provided parts kept together.
 */
public final class CombinedDependency {
    public final FirstDependency first;
    public final SecondDependency second;

    public CombinedDependency(FirstDependency first, SecondDependency second) {
        this.first = first;
        this.second = second;
    }
}
