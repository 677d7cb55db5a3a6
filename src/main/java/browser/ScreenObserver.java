package browser;

import android.view.View;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;
import com.downloadallvideos.freevideodownloader.R;

import app.browser.BaseFragment;
import app.browser.DownloadsFragment;
import app.browser.SettingsFragment;

/**
 * Shows the screen: the new-tab screen is the bottom widget's search bar and shortcut grid, the web
 * and tabs screens the web container (which shows a page or the tab list), the downloads and
 * settings screens a page of the base container, under its title.
 */
public final class ScreenObserver implements Observer<MainViewModel.Screen> {
    public final MainNavigateActivity activity;

    public ScreenObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MainViewModel.Screen screen) {
        // The activity's companion holds the screen as well, set before the views change.
        MainNavigateActivity.Companion.setNavigateState(screen);
        MainViewModel model = MainViewModel.of(activity);
        WidgetBottom bottom = activity.findViewById(R.id.bottomWidget);
        boolean page = screen == MainViewModel.Screen.DOWNLOAD || screen == MainViewModel.Screen.OPTIONS;
        // The search bar shows on every screen but downloads and settings.
        bottom.setSearchBarVisibility(!page);
        bottom.setSocialBarVisibility(screen == MainViewModel.Screen.NEW_TAB_OR_HISTORY);
        if (screen == MainViewModel.Screen.NEW_TAB_OR_HISTORY) {
            // The shortcuts are handed over each time the new-tab screen comes up.
            bottom.setSocial(model.shortcuts);
        }
        boolean web = screen == MainViewModel.Screen.WEB || screen == MainViewModel.Screen.TABS;
        activity.findViewById(R.id.containerWeb).setVisibility(web ? View.VISIBLE : View.GONE);
        // Screens outside the base container hide it and clear the toolbar title.
        if (!page) {
            activity.showBaseContainer(false);
            model.title.setValue("");
            return;
        }
        if (screen == MainViewModel.Screen.DOWNLOAD) {
            // A new page is made each time the screen comes up.
            activity.showBaseFragment(new DownloadsFragment(), "DownloadsFragment");
        } else {
            activity.showBaseFragment(new SettingsFragment(), "SettingsFragment");
        }
        // The transaction runs now, so getBaseFragment returns the page just asked for, not the
        // one before.
        activity.getSupportFragmentManager().executePendingTransactions();
        BaseFragment shown = activity.getBaseFragment();
        shown.onPageShown();
        // The title is read after onPageShown, so the page can set it there.
        model.title.setValue(shown.getTitle());
    }
}
