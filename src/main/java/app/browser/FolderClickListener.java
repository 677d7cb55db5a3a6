package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's third item: its icon (tab_bg11) carries the tab count, so it opens the open tabs. */
public final class FolderClickListener implements View.OnClickListener {
    public final NavigateWidget widget;

    public FolderClickListener(NavigateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // A tap before any listener is set is ignored rather than failing.
        if (widget.listener != null) {
            widget.listener.onTabSelected(NavigateWidget.TabState.PAGES);
        }
    }
}
