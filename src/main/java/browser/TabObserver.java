/*
 * Keeps the bottom bar's tab counter equal to the size of each tabs list MainViewModel posts.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;
import com.downloadallvideos.freevideodownloader.R;

import java.util.List;

import app.browser.TabData;

/** The bottom bar's tab count follows the open tabs. */
public final class TabObserver implements Observer<List<TabData>> {
    public final MainNavigateActivity activity;

    public TabObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    /**
     * The list's size is the number shown, so three open tabs show 3. The cast requires the
     * navigateWidget view to be a NavigateWidget.
     */
    @Override
    public void onChanged(List<TabData> tabs) {
        ((NavigateWidget) activity.findViewById(R.id.navigateWidget)).setCountTabs(tabs.size());
    }
}
