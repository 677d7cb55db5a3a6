/*
 * On every global layout, hides the bottom bar while the soft keyboard is open and shows it again
 * once it closes.
 */
package browser;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.downloadallvideos.freevideodownloader.R;

/** While the keyboard takes a quarter of the screen or more, the bottom bar makes way for it. */
public final class RootLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainNavigateActivity activity;

    public RootLayoutListener(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.findViewById(R.id.rootLayout);
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard counts as open when the root view's height minus the visible frame's bottom
        // exceeds a quarter of that height. On a 2000-pixel root, a bottom of 1400 leaves 600,
        // over 500, so the bar hides; a bottom of 1600 leaves 400, so it shows.
        boolean keyboard = root.getRootView().getHeight() - visible.bottom > root.getRootView().getHeight() / 4;
        View bar = activity.findViewById(R.id.navigateWidget);
        int visibility = keyboard ? View.GONE : View.VISIBLE;
        // Changing visibility requests a new layout, which calls this listener again; comparing
        // first makes that repeat call change nothing.
        if (bar.getVisibility() != visibility) {
            bar.setVisibility(visibility);
        }
    }
}
