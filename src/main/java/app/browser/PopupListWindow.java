package app.browser;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * androidx's ListPopupWindow, keeping the list it shows in {@code listView}.
 */
public class PopupListWindow extends ListPopupWindow {
    /**
     * Null until the first show(), and refreshed on each show after that.
     */
    public ListView listView;

    public PopupListWindow(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // The list exists only once the popup has been shown.
        listView = getListView();
    }
}
