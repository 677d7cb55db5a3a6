package app.browser;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brirenex.freevideo.videodownloader.navigate.widget.WidgetBottom;

/** The keyboard goes away once the search field loses focus (the back key clears it). */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final WidgetBottom widget;

    public SearchFocusListener(WidgetBottom widget) {
        this.widget = widget;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing here; the keyboard opens through the system's own handling.
        if (!hasFocus) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard even when it was shown explicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
