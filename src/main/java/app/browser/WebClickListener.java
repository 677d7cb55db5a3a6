/*
 * When clicked, reports the WEB tab to the navigation widget's listener; with no listener set, the
 * click does nothing.
 */
package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/** The bottom bar's second item (web icon): the web page. */
public final class WebClickListener implements View.OnClickListener {
    public final NavigateWidget widget;

    public WebClickListener(NavigateWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still takes effect.
        if (widget.listener != null) {
            widget.listener.onTabSelected(NavigateWidget.TabState.WEB);
        }
    }
}
