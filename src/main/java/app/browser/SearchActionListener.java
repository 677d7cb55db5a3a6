/*
 * Handles keyboard actions from the search field. Only the search action is consumed; it sends the
 * field's current text to the widget's listener when one is set.
 */
package app.browser;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;

/** The keyboard's search key in the search field reports the typed query. */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final WidgetBottom widget;

    public SearchActionListener(WidgetBottom widget) {
        this.widget = widget;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        if (widget.listener != null) {
            widget.listener.onSearch(view.getText().toString());
        }
        return true;
    }
}
