package app.browser;

/** The tab a web view's client reports page loads and found videos for. */
public final class PageLoadCallback extends BrowserTab {
    public PageLoadCallback(WebContainerFragment fragment, TabData tabData) {
        // The tab shares the fragment's tabsViewModel instead of having a view model of its own.
        super(fragment.tabsViewModel, tabData);
    }
}
