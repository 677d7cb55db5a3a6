/*
 * Tests that SelectStorageActivity finishes with a result code for each storage choice and also
 * leaves through the toolbar's up arrow. Each case opens a new activity, because every choice
 * finishes the one before it. The title is checked both in the custom toolbar TextView and in the
 * action bar, whose own title stays empty.
 */
package com.brirenex.freevideo.videodownloader.storageselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectStorageActivityTest {
    /**
     * Running the main looper lets work the activity posted during setup finish before anything is
     * checked.
     */
    SelectStorageActivity open() {
        SelectStorageActivity activity = Robolectric.buildActivity(SelectStorageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachChoiceGoesBackWithTheCodeSettingsReads() {
        SelectStorageActivity activity = open();
        // The title lives in the layout's TextView, while the action bar's own title is kept
        // empty.
        assertEquals("Select storage", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("", activity.getDelegate().getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.phone).performClick();
        // The phone choice must finish with code 132.
        assertEquals(132, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        activity = open();
        activity.findViewById(R.id.sdcard).performClick();
        // The sdcard choice must finish with code 131.
        assertEquals(131, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The toolbar's up arrow leaves with no choice
        activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up arrow has no id here, so every ImageButton in the toolbar is clicked. The result
        // code is not checked in this case, only that the activity finishes.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
