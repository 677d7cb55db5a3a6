package app.browser;

/** The source that a Converter turns into a value; Converter reads nothing else of it. */
public interface Upstream {
}
