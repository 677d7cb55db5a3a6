package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;

/** A tapped shortcut of the grid goes to WidgetBottom's listener. */
public final class SocialClickCallback {
    public final WidgetBottom widget;

    public SocialClickCallback(WidgetBottom widget) {
        this.widget = widget;
    }

    public void onClick(SocialItem item) {
        // The listener is read at tap time and may be null; the tap is then dropped.
        if (widget.listener != null) {
            widget.listener.onSocialClicked(item);
        }
    }
}
