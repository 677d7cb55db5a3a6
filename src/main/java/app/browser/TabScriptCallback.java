package app.browser;

/** The tab a web view's page scripts report found videos for. */
public final class TabScriptCallback extends BrowserTab {
    public TabScriptCallback(WebContainerFragment fragment, TabData tabData) {
        // Found videos are reported to the fragment's tab model, for this one tab.
        super(fragment.tabsViewModel, tabData);
    }
}
