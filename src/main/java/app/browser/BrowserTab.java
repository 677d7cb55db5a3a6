package app.browser;

/** A tab as its web view's clients see it: the tab's info, and the tabs' model that keeps what its page finds. */
public class BrowserTab {
    public final TabsViewModel controller;
    public final TabInfo info;

    /**
     * Both are held by reference as given, with no null check.
     */
    public BrowserTab(TabsViewModel controller, TabInfo info) {
        this.controller = controller;
        this.info = info;
    }
}
