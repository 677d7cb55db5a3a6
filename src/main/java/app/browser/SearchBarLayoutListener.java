package app.browser;

import android.view.ViewTreeObserver;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;

/** The listener WidgetBottom.attachLayoutListener registers; nothing in the app calls that yet. */
public final class SearchBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetBottom widget;

    public SearchBarLayoutListener(WidgetBottom widget) {
        this.widget = widget;
    }

    /**
     * Runs on every layout pass while registered, so any work here runs often.
     */
    @Override
    public void onGlobalLayout() {
    }
}
