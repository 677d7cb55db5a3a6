/*
 * Tests that the search engine chosen in SearchEngineActivity is stored and reaches the settings
 * screen. A SettingsFragment is hosted first to read the name it shows. The checked radio button
 * is then read from fresh activities, so it reflects the stored choice. Pausing and resuming the
 * host makes the fragment show the new name.
 */
package com.brirenex.freevideo.videodownloader.searchengine;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.browser.SettingsFragment;
import app.browser.SettingsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class SearchEngineActivityTest {
    /**
     * Builds a new activity on every call, so the result comes from the stored choice and not from
     * a screen opened earlier.
     */
    static int checked() {
        SearchEngineActivity activity = Robolectric.buildActivity(SearchEngineActivity.class).setup().get();
        return ((RadioGroup) activity.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void theEngineInUseIsCheckedAndANewChoiceIsKeptAndShownInSettings() throws Exception {
        // Runs before the fragment is made; the checks that follow expect Google as the starting
        // engine.
        SettingsFragmentTest.freshViewModelFactory();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SettingsFragment settings = new SettingsFragment();
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        TextView shown = settings.requireView().findViewById(R.id.nameSearchEngine);
        assertEquals("Google", shown.getText().toString());
        assertEquals(R.id.google, checked());

        SearchEngineActivity activity = Robolectric.buildActivity(SearchEngineActivity.class).setup().get();
        // A click alone is enough to change the choice: the next fresh activity finds Yandex
        // checked.
        activity.findViewById(R.id.yandex).performClick();
        assertEquals(R.id.yandex, checked());
        // The shown name is checked only after a pause and resume, the point at which the fragment
        // shows the new engine.
        host.pause().resume();
        assertEquals("Yandex", shown.getText().toString());
    }
}
