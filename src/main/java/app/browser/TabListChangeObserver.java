package app.browser;

import androidx.lifecycle.Observer;

import java.util.List;

/** The open tabs changed: the browser screen counts them, and the tab list shows them. */
public final class TabListChangeObserver<T> implements Observer<List<T>> {
    public final WebContainerFragment fragment;
    public final TabListObserver<T> listObserver;

    public TabListChangeObserver(WebContainerFragment fragment, TabListObserver<T> listObserver) {
        this.fragment = fragment;
        this.listObserver = listObserver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(List<T> tabs) {
        // The main model gets the list first, so the tab count is current before the list redraws.
        fragment.getMainViewModel().tabs.setValue((List<TabData>) tabs);
        listObserver.onChanged(tabs);
    }
}
