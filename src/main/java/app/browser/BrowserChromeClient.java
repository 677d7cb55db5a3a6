package app.browser;

/** A tab's chrome client: the page state its web view client keeps, for the web container. */
public final class BrowserChromeClient extends PageState {
    public final WebContainerFragment fragment;
    public final ChromeClientCallback callback;

    /**
     * Both are kept as given, and neither is checked for null.
     */
    public BrowserChromeClient(WebContainerFragment fragment, ChromeClientCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
