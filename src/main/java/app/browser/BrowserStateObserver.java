package app.browser;

import android.view.View;

import androidx.lifecycle.Observer;

import com.downloadallvideos.freevideodownloader.R;

import browser.MainViewModel;

/** On the tabs screen the web container shows the tab list, else the tab's page. */
public final class BrowserStateObserver<T> implements Observer<T> {
    public final WebContainerFragment fragment;

    public BrowserStateObserver(WebContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T screen) {
        // Any other screen value, null included, shows the page instead of the tab list.
        boolean tabs = screen == MainViewModel.Screen.TABS;
        // The two views are always set opposite to each other, so exactly one of them is visible.
        fragment.findCachedView(R.id.tabsScroll).setVisibility(tabs ? View.VISIBLE : View.GONE);
        fragment.findCachedView(R.id.baseWebViewBox).setVisibility(tabs ? View.GONE : View.VISIBLE);
    }
}
