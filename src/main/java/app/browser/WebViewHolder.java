package app.browser;

import android.webkit.WebView;

/** The web view the web container keeps beside its tabs'. */
public final class WebViewHolder {
    /**
     * The view is only held here; this class neither creates nor destroys it.
     */
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
