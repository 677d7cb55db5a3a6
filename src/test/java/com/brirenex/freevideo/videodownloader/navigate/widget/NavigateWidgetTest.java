/*
 * Tests the bottom navigation widget inside a Robolectric activity. Clicking an item only reports
 * a TabState to the listener, so the test feeds each reported state back through setState and then
 * checks that only that item's icon and label look highlighted. Icons are compared by the drawable
 * resource id that Robolectric records, and labels by the main colour. A second test covers the
 * tab counter's cap above 99 and how the find-video button's background depends on whether a
 * listener is set.
 */
package com.brirenex.freevideo.videodownloader.navigate.widget;

import static com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget.TabState.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigateWidgetTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and
     * widget, built with no attribute set.
     */
    final NavigateWidget widget = new NavigateWidget(Robolectric.buildActivity(Activity.class).setup().get(), null);

    /**
     * Gives the resource id a drawable was inflated from, read through its Robolectric shadow, so
     * icons are compared by resource rather than by pixels.
     */
    static int drawn(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachItemReportsTheStateThatHighlightsItAndOnlyIt() {
        List<NavigateWidget.TabState> told = new ArrayList<>();
        // Records each reported state in click order; the list index then matches the item index
        // in the loop below.
        widget.setListener(told::add);
        // The four arrays are parallel: index i holds the clickable item, its icon, its label and
        // the drawable that icon shows when lit.
        int[] items = {R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4};
        int[] icons = {R.id.createTab, R.id.web, R.id.folder, R.id.options};
        int[] labels = {R.id.text1, R.id.text2, R.id.text3, R.id.text4};
        int[] lit = {R.drawable.home_ic1, R.drawable.web_ic1, R.drawable.tab_bg111, R.drawable.downloads_ic1};
        int red = widget.getContext().getColor(R.color.maincolor);
        for (int i = 0; i < 4; i++) {
            widget.findViewById(items[i]).performClick();
            // If a click reported nothing, told.get(i) would throw IndexOutOfBoundsException
            // before any look is checked.
            widget.setState(told.get(i));
            for (int j = 0; j < 4; j++) {
                // Comparing booleans makes one assertion cover both cases: the clicked item's icon
                // must be lit, and every other icon must not be.
                assertEquals(i == j, drawn(((ImageView) widget.findViewById(icons[j])).getDrawable()) == lit[j]);
                assertEquals(i == j, ((TextView) widget.findViewById(labels[j])).getCurrentTextColor() == red);
            }
        }
        // The third item reports PAGES and the fourth FOLDER, so the states follow the widget's
        // own mapping rather than the order of the view ids.
        assertEquals(Arrays.asList(CREATE_TAB_OR_HISTORY, WEB, PAGES, FOLDER), told);

        // The settings (the header's icon) light no bottom item
        widget.setState(OPTIONS);
        // With OPTIONS set, both of the last two icons show their unlit drawables.
        assertEquals(R.drawable.downloads_ic, drawn(((ImageView) widget.findViewById(R.id.options)).getDrawable()));
        assertEquals(R.drawable.tab_bg11, drawn(((ImageView) widget.findViewById(R.id.folder)).getDrawable()));
    }

    @Test
    public void theCountStopsAt99AndTheFindButtonLooksAsItsListenerSays() {
        TextView count = widget.findViewById(R.id.countText);
        // 99 still fits and is shown as digits, while 100 is replaced by the symbol_tabs string.
        widget.setCountTabs(99);
        assertEquals("99", count.getText().toString());
        widget.setCountTabs(100);
        assertEquals(widget.getContext().getString(R.string.symbol_tabs), count.getText().toString());

        View find = widget.findViewById(R.id.viewFindVideo);
        // Any non-null listener, even one that does nothing, gives the enabled-state background,
        // and null gives bg_not_find_video.
        widget.setVideoFindButtonListener(view -> { });
        assertEquals(R.drawable.bg_find_video_with_state_enabled, drawn(find.getBackground()));
        // Disabling only changes the enabled flag; the background is not checked at this point.
        widget.setEnabledFindVideoButton(false);
        assertEquals(false, find.isEnabled());
        widget.setVideoFindButtonListener(null);
        assertEquals(R.drawable.bg_not_find_video, drawn(find.getBackground()));
    }
}
