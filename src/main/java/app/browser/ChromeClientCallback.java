package app.browser;

/** The tab a chrome client belongs to, in its web container. */
public final class ChromeClientCallback {
    /**
     * Both are fixed when the client is made and read for every callback.
     */
    public final WebContainerFragment fragment;
    public final TabData tab;

    public ChromeClientCallback(WebContainerFragment fragment, TabData tab) {
        this.fragment = fragment;
        this.tab = tab;
    }
}
