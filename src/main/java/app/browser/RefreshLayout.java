package app.browser;

import android.content.Context;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Holds a tab's web view; pulling the page down loads it again. */
public final class RefreshLayout extends SwipeRefreshLayout {
    public final WebView webView;

    public RefreshLayout(Context context, WebView webView) {
        super(context);
        this.webView = webView;
        // SwipeRefreshLayout takes its one child as the view that pulls to refresh.
        addView(webView);
    }
}
