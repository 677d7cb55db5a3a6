/*
 * Tests the player for one saved video. Before each test a three-byte file is written under the
 * download folder and the activity is started with its path and name. Tapping the video toggles
 * playback, the delete dialog either removes the file and closes the screen or keeps both, and
 * sharing sends the file through the app's FileProvider with read permission.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.browser.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    /**
     * Recreated before each test by play(), together with the activity.
     */
    File video;
    VideoPlayActivity activity;

    @Before
    public void play() throws Exception {
        StubSupport.pointAppAtStub();
        AppUtils.downloadDir.mkdirs();
        video = new File(AppUtils.downloadDir, "Last Leaf.mp4");
        // The content does not matter here; the file only needs to exist for delete and share.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("passurl", video.getPath()).putExtra("passname", video.getName());
        activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    /**
     * Clicks delete, takes the newest dialog and checks that its message names the file, so each
     * test starts from the same confirmation.
     */
    AlertDialog deleteDialog() {
        activity.deletelayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete Last Leaf.mp4 ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void playsATapPausesAndPlaysDeleteAsksThenDeletesAndCloses() {
        assertEquals("Last Leaf.mp4", activity.mTitle.getText().toString());
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoURIString());
        // Firing the prepared callback starts playback and must also dismiss the loading dialog.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
        assertTrue(activity.videoView.isPlaying());
        assertFalse(activity.loadingDialog.isShowing());
        // Each tap flips playback, and the play button is shown while paused.
        activity.layoutplay.performClick();
        assertFalse(activity.videoView.isPlaying());
        assertEquals(View.VISIBLE, activity.btnplay.getVisibility());
        activity.layoutplay.performClick();
        assertTrue(activity.videoView.isPlaying());

        deleteDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the work after the dialog click finish before the file and the
        // activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheDeleteKeepsTheFile() {
        // Cancelling must leave both the file and the open screen untouched.
        deleteDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareOffersTheFileThroughTheFileProvider() throws Exception {
        ComponentName sharer = new ComponentName("org.example.sharer", "org.example.sharer.ShareActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        activity.sharelayout.performClick();
        // The started intent wraps the real send intent in EXTRA_INTENT, and the file's Uri is
        // read from there.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must come from the app's file provider and end with the file name.
        assertEquals("com.downloadallvideos.freevideodownloader.fileprovider", uri.getAuthority());
        assertEquals("Last Leaf.mp4", uri.getLastPathSegment());
        // The masked flags show that the read grant is set, whatever other flags come with it.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
