package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;
import com.brirenex.freevideo.videodownloader.util.ExtendedEditText;

/** What WidgetBottom gives its search field for the back key (which the field handles itself). */
public final class EditCallback implements ExtendedEditText.BackPressListener {
    /**
     * The bottom widget whose search field gets this callback.
     */
    public final WidgetBottom widget;

    public EditCallback(WidgetBottom widget) {
        this.widget = widget;
    }
}
