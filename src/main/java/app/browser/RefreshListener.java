/*
 * Handles a pull-to-refresh by reloading the layout's web view. The spinner is cleared at once
 * instead of waiting for the page to finish loading.
 */
package app.browser;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull on the page loads it again. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshLayout layout;

    public RefreshListener(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        layout.webView.reload();
        layout.setRefreshing(false);
    }
}
