/*
 * On each change it rebuilds the tabs list from scratch: the old rows are removed and one two-line
 * row is inflated per tab, in list order. A tap selects nothing here; it posts the tab to
 * tabsViewModel.tabAction for that value's observer to act on.
 */
package app.browser;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.downloadallvideos.freevideodownloader.R;

import java.util.List;

/** The tabs screen lists the open tabs, title over address; a tap picks one. */
public final class TabListObserver<T> implements Observer<List<T>> {
    public final WebContainerFragment fragment;

    public TabListObserver(WebContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<T> tabs) {
        LinearLayout list = (LinearLayout) fragment.findCachedView(R.id.tabsList);
        list.removeAllViews();
        for (T item : tabs) {
            TabData tab = (TabData) item;
            // attachToRoot is false, so the row takes the list's layout params but is added only
            // once, by addView below.
            View row = LayoutInflater.from(list.getContext()).inflate(android.R.layout.simple_list_item_2, list, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(tab.title);
            ((TextView) row.findViewById(android.R.id.text2)).setText(tab.url);
            row.setOnClickListener(view -> fragment.tabsViewModel.tabAction.setValue(tab));
            list.addView(row);
        }
    }
}
