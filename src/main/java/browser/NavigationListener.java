/*
 * Switches the model to the screen whose tabState matches the bottom-bar item tapped. Through
 * setScreen, entering the tabs screen records the screen it came from.
 */
package browser;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's items (and the header's settings icon) switch to their screen. */
public final class NavigationListener implements NavigateWidget.Listener {
    public final MainNavigateActivity activity;

    public NavigationListener(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(NavigateWidget.TabState state) {
        // A state that no screen carries changes nothing.
        for (MainViewModel.Screen screen : MainViewModel.Screen.values()) {
            if (screen.tabState == state) {
                MainViewModel.of(activity).setScreen(screen);
            }
        }
    }
}
