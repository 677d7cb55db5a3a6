package browser;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.downloadallvideos.freevideodownloader.R;

/**
 * The bottom widget lies over the containers (its search bar on top, its bar at the bottom): the
 * containers are kept between the two as the widget's parts come and go.
 */
public final class BottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Comments must not repeat the class doc; the listener reads every view again on each layout
     * pass.
     */
    public final MainNavigateActivity activity;

    public BottomLayoutListener(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View bottom = activity.findViewById(R.id.bottomWidget);
        View search = bottom.findViewById(R.id.searchBar);
        // The bar's bottom edge in its parent, or 0 while hidden.
        int top = search.getVisibility() == View.VISIBLE ? search.getBottom() : 0;
        View bar = bottom.findViewById(R.id.navigateWidget);
        // The space from the bar's top to the widget's bottom: a 640 px widget with the bar at 584
        // gives 56.
        int below = bar.getVisibility() == View.VISIBLE ? bottom.getHeight() - bar.getTop() : 0;
        for (int id : new int[]{R.id.containerWeb, R.id.baseContainer}) {
            View container = activity.findViewById(id);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // setLayoutParams requests a new layout, which calls this listener again, so margins
            // are set only when they change.
            if (params.topMargin != top || params.bottomMargin != below) {
                params.topMargin = top;
                params.bottomMargin = below;
                container.setLayoutParams(params);
            }
        }
    }
}
