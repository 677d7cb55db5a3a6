package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's fourth item: its icon (downloads_ic) opens the downloads folder. */
public final class OptionsClickListener implements View.OnClickListener {
    public final NavigateWidget widget;

    public OptionsClickListener(NavigateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing; FOLDER is the downloads folder tab.
        if (widget.listener != null) {
            widget.listener.onTabSelected(NavigateWidget.TabState.FOLDER);
        }
    }
}
