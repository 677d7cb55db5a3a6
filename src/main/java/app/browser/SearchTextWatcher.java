/*
 * Acts only after each edit. The widget's clear button is hidden while the field is empty and
 * shown otherwise, and the full text goes to the widget's listener when one is set.
 */
package app.browser;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;
import com.downloadallvideos.freevideodownloader.R;

/** Typing shows the clear button while there is text, and reports the text. */
public final class SearchTextWatcher implements TextWatcher {
    public final WidgetBottom widget;

    public SearchTextWatcher(WidgetBottom widget) {
        this.widget = widget;
    }

    /**
     * TextWatcher requires the before-change and on-change callbacks, but they do nothing here.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        widget.findCachedView(R.id.clear).setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        if (widget.listener != null) {
            widget.listener.onTextChanged(text.toString());
        }
    }
}
