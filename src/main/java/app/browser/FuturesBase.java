package app.browser;

/** Base of FutureUtils, whose helpers are all static; it holds nothing of its own. */
public abstract class FuturesBase {
}
