package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

import app.browser.TabData;

/** A tab was picked on the tabs screen (the web container shows it): the web screen comes up. */
public final class TabActionObserver implements Observer<TabData> {
    public final MainNavigateActivity activity;

    public TabActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(TabData value) {
        // The picked tab is not read here; the web container shows it, and this only brings up the
        // web screen.
        MainViewModel.of(activity).setScreen(MainViewModel.Screen.WEB);
    }
}
