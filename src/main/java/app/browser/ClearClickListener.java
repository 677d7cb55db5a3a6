package app.browser;

import android.view.View;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;
import com.downloadallvideos.freevideodownloader.R;

/** The search bar's clear button: empties the field, which the text watcher then reports. */
public final class ClearClickListener implements View.OnClickListener {
    public final WidgetBottom widget;

    public ClearClickListener(WidgetBottom widget) {
        this.widget = widget;
    }

    /**
     * The field is emptied through setText, so its text watcher fires as it would for typing.
     */
    @Override
    public void onClick(View view) {
        ((TextView) widget.findCachedView(R.id.search)).setText("");
    }
}
