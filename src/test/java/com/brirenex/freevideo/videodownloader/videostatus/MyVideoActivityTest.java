/*
 * Tests the list of saved videos. Files are written to the app's video folder with set
 * modification times, and the activity is opened once it has built its adapter. Only the .mp4
 * files are expected in the list, newest first. Clicking a row should start VideoPlayActivity with
 * the file's path and name. An empty folder should show only the empty view.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.browser.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {
    @Before
    public void folder() throws Exception {
        // Points the app's URLs and folders at the test server and test storage, then creates the
        // folder the activity lists.
        StubSupport.pointAppAtStub();
        AppUtils.videoDirectory.mkdirs();
    }

    MyVideoActivity open() {
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // The adapter is set after the folder is read, so the checks wait until it is non-null.
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /**
     * Writes 16 zero bytes and then sets the modification time, which the list is expected to sort
     * by. Setting the time after the write keeps the write from overwriting it.
     */
    File saved(String name, long modified) throws Exception {
        File file = new File(AppUtils.videoDirectory, name);
        Files.write(file.toPath(), new byte[16]);
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void listsTheSavedVideosNewestFirstAndPlaysOne() throws Exception {
        saved("Old Bench.mp4", 1_000_000);
        File newer = saved("Paper Boats.mp4", 2_000_000);
        // notes.txt is the newest file, yet the list has two rows, so a non-video file is not
        // listed.
        saved("notes.txt", 3_000_000);
        MyVideoActivity activity = open();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Paper Boats.mp4", activity.videoList.get(0).name);
        assertEquals("Old Bench.mp4", activity.videoList.get(1).name);
        assertEquals(View.GONE, activity.findViewById(R.id.list_empty).getVisibility());

        // View holders exist only after layout runs on the main looper, so the click waits for
        // one.
        waitFor(() -> activity.albumRecycler.findViewHolderForAdapterPosition(0) != null);
        activity.albumRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The player gets the absolute path in "passurl" and the display name in "passname".
        assertEquals(newer.getPath(), started.getStringExtra("passurl"));
        assertEquals("Paper Boats.mp4", started.getStringExtra("passname"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() {
        MyVideoActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_empty).getVisibility());
        assertEquals(View.GONE, activity.albumRecycler.getVisibility());
        assertEquals(View.GONE, activity.adText.getVisibility());
    }
}
