package app.browser;

import androidx.lifecycle.Observer;

/** A tab picked on the tabs screen is shown, and the browser screen goes to the web screen. */
public final class TabActionObserver<T> implements Observer<T> {
    public final WebContainerFragment fragment;

    public TabActionObserver(WebContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        // Unchecked cast: only TabData values may be posted to this observer.
        TabData tab = (TabData) value;
        // Selecting first clears the previous tab's found videos before this one shows.
        fragment.tabsViewModel.select(tab.id);
        fragment.showTab(tab);
        fragment.getMainViewModel().tabAction.setValue(tab);
    }
}
