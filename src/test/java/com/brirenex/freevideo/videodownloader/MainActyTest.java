package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActyTest {
    @Test
    public void opensWithItsLayout() {
        ViewGroup content = Robolectric.buildActivity(MainActy.class).setup().get().findViewById(android.R.id.content);
        // The content frame holds exactly the one root view inflated from the layout.
        assertEquals(1, content.getChildCount());
    }
}
