package app.browser;

import androidx.lifecycle.Observer;

/** A URL the browser screen hands on opens in a new tab, unless the tab shown was opened with it. */
public final class BrowserActionObserver<T> implements Observer<T> {
    public final WebContainerFragment fragment;

    public BrowserActionObserver(WebContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        // Throws ClassCastException unless the observed value is a String.
        String url = (String) value;
        // Avoids a second tab for the URL already shown.
        if (!fragment.isCurrentUrl(url)) {
            fragment.addNewTab(url);
        }
    }
}
