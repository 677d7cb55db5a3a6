/*
 * Each menuAction post invalidates the options menu, so the activity rebuilds it before the menu
 * shows again. The posted Boolean is not read.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** The toolbar's menu is built again. */
public final class MenuActionObserver implements Observer<Boolean> {
    public final MainNavigateActivity activity;

    public MenuActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.invalidateOptionsMenu();
    }
}
