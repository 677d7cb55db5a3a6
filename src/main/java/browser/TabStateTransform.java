/*
 * Turns a screen into a new LiveData holding its bottom-bar item: Screen.DOWNLOAD gives FOLDER and
 * Screen.TABS gives PAGES.
 */
package browser;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's item of each screen the model switches to. */
public final class TabStateTransform implements Function<MainViewModel.Screen, LiveData<NavigateWidget.TabState>> {
    public final MainViewModel model;

    public TabStateTransform(MainViewModel model) {
        this.model = model;
    }

    @Override
    public LiveData<NavigateWidget.TabState> apply(MainViewModel.Screen screen) {
        // Every Screen constant is built with a TabState, so each screen has an item to light.
        return new MutableLiveData<>(screen.tabState);
    }
}
