package app.browser;

/** The shared holder's web view belongs to no tab: what its scripts find goes to the tab shown. */
public final class HolderScriptCallback extends BrowserTab {
    public HolderScriptCallback(WebContainerFragment fragment) {
        // Built on the fragment's tabs view model, so its finds reach whichever tab is shown.
        super(fragment.tabsViewModel, null);
    }
}
