/*
 * Tests that picking a row in a DropdownTextView's popup puts the row's text in the field, hands
 * the row's view and position to the item-click listener and closes the popup. It also checks that
 * SpinnerItemClickListener uses the popup's selection when it gets no view and no position.
 * openDropdown builds each test's three-item dropdown, and the two fields record what the listener
 * last received.
 */
package app.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpinnerItemClickListenerTest {
    View clickedView;
    int clickedPosition;

    DropdownTextView openDropdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The theme goes on before the view is built, because a view reads its style attributes
        // from its context's theme when it is constructed.
        activity.setTheme(R.style.AppTheme);
        DropdownTextView dropdown = new DropdownTextView(activity);
        dropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        dropdown.setOnItemClickListener((parent, view, position, id) -> {
            clickedView = view;
            clickedPosition = position;
        });
        activity.setContentView(dropdown);
        dropdown.showDropDown();
        // Running the main looper's pending work lets the shown popup lay out its rows, which the
        // tests then read by index.
        shadowOf(Looper.getMainLooper()).idle();
        return dropdown;
    }

    @Test
    public void rowClickSetsTextCallsListenerAndDismisses() {
        DropdownTextView dropdown = openDropdown();
        View row = dropdown.popup.listView.getChildAt(1);
        dropdown.popup.listView.performItemClick(row, 1, 1);

        assertEquals("b", dropdown.getText().toString());
        assertSame(row, clickedView);
        assertEquals(1, clickedPosition);
        assertFalse(dropdown.popup.isShowing());
    }

    @Test
    public void missingPositionAndViewTakeThePopupSelection() {
        DropdownTextView dropdown = openDropdown();
        dropdown.popup.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // A null view with position -1 gives the listener neither, so with the selection at 2 it
        // must use row "c" and the list's selected view.
        new SpinnerItemClickListener(dropdown).onItemClick(dropdown.popup.listView, null, -1, 0);

        assertEquals("c", dropdown.getText().toString());
        assertEquals(2, clickedPosition);
        assertSame(dropdown.popup.listView.getSelectedView(), clickedView);
    }
}
