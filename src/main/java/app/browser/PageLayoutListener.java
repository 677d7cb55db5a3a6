package app.browser;

import android.view.ViewTreeObserver;

/** Added by each finished page; it goes again at the next layout, so pages don't pile them up. */
public final class PageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoWebViewClient client;

    public PageLayoutListener(VideoWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself at its first layout, so each listener runs only once.
        client.webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
