package app.browser;

import android.webkit.WebView;

/** An open tab with its web view, in the pull-to-refresh layout that holds it. */
public final class TabContainer {
    public final TabData tab;
    public final WebView webView;
    /**
     * Fixed when the container is made; later loads do not change it.
     */
    public final boolean isLoaded;
    public final RefreshLayout container;

    public TabContainer(TabData tab, WebView webView, boolean isLoaded, RefreshLayout container) {
        this.tab = tab;
        this.webView = webView;
        this.isLoaded = isLoaded;
        this.container = container;
    }
}
