/*
 * Lights the bottom bar item for each TabState received, the per-screen state that
 * TabStateTransform produces.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;
import com.downloadallvideos.freevideodownloader.R;

/** Lights the bottom bar's item of the screen shown. */
public final class TabStateObserver implements Observer<NavigateWidget.TabState> {
    public final MainNavigateActivity activity;

    public TabStateObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    /**
     * The widget is looked up on each change, so the observer holds only the activity and never a
     * view.
     */
    @Override
    public void onChanged(NavigateWidget.TabState state) {
        ((NavigateWidget) activity.findViewById(R.id.navigateWidget)).setState(state);
    }
}
