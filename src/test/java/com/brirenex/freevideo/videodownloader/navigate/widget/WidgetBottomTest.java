/*
 * Tests the bottom search bar and its shortcut grid as one user session. Each callback appends a
 * tagged string to a single list, so the final assertion checks both which events were reported
 * and their order. Typing, the search key and the clear button all report, but text the app sets
 * does not. Shortcuts are laid out by a RecyclerView after the main looper runs, and clicking one
 * reports its item.
 */
package com.brirenex.freevideo.videodownloader.navigate.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.browser.SocialItem;

@RunWith(RobolectricTestRunner.class)
public class WidgetBottomTest {
    @Test
    public void typingSearchingClearingAndShortcutsAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WidgetBottom bottom = new WidgetBottom(activity, null);
        // The widget becomes the activity's content so its views are attached, which the
        // RecyclerView needs before it will lay out children.
        activity.setContentView(bottom);
        List<String> told = new ArrayList<>();
        // The three kinds of event share one list, each tagged by a prefix.
        bottom.setListener(new WidgetBottom.Callback() {
            public void onTextChanged(String text) { told.add("text " + text); }
            public void onSearch(String query) { told.add("search " + query); }
            public void onSocialClicked(SocialItem item) { told.add("open " + item.url); }
        });
        EditText search = bottom.findViewById(R.id.search);
        View clear = bottom.findViewById(R.id.clear);

        // Typing reports "text cats" and makes the clear button visible.
        search.setText("cats");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The IME search action reports the current text as a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clearing empties the field, which reports "text " with an empty text, and hides the
        // button again.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // Text set by the app is not reported back
        bottom.setTextSearchEditView("https://a.example/");
        assertEquals("https://a.example/", search.getText().toString());

        bottom.setSocial(Arrays.asList(new SocialItem("A", "https://a.example/"), new SocialItem("B", "https://b.example/")));
        // Items are bound only when the main looper runs, so without idling the grid would still
        // have no children.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = bottom.findViewById(R.id.mainSocialRecycler);
        assertEquals(2, grid.getChildCount());
        // Clicking position 1 reports the second item, whose url is the one checked.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("text cats", "search cats", "text ", "open https://b.example/"), told);
    }
}
