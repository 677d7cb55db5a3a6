package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's first item (home icon): the new-tab and history screen. */
public final class CreateTabClickListener implements View.OnClickListener {
    public final NavigateWidget widget;

    public CreateTabClickListener(NavigateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // Before a listener is set, a tap does nothing.
        if (widget.listener != null) {
            widget.listener.onTabSelected(NavigateWidget.TabState.CREATE_TAB_OR_HISTORY);
        }
    }
}
