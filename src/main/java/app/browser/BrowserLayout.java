package app.browser;

import android.view.View;

/** What shows the browser's pages: the view of the page shown, if any. */
public interface BrowserLayout {
    /**
     * May be null when no page is shown.
     */
    View getCurrentView();
}
