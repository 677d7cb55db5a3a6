/*
 * Tests the status video pager from start to finish. The status list is fetched synchronously from
 * the test server and the activity is opened at position 1. The test waits for the first page
 * fragment, plays its video by firing the prepared listener, downloads it through the progress
 * dialog and finds the saved file listed by MyVideoActivity. It ends by checking that back
 * finishes.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.brirenex.freevideo.videodownloader.model.APIClient;
import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.browser.AppUtils;
import app.browser.VideoPageFragment;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void pagesPlayTheirVideosDownloadSavesOneForMyDownloadsAndBackEnds() throws Exception {
        String base = StubSupport.pointAppAtStub();
        // execute() runs the request on this thread, so AppUtils.statusList is filled before the
        // activity reads it.
        AppUtils.statusList = APIClient.getVideoStatusClient().getVideoList(base + "videolist", null, "1", "2").execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("position", 1);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Pages are added after setup returns, so the test waits for the first fragment.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());

        VideoPageFragment page = (VideoPageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Wrong Bus", page.video.getTitle());
        // The page's VideoView is given the video's own URL.
        assertEquals(page.video.getVideo(), shadowOf(page.videoView).getVideoURIString());
        // Robolectric does not prepare media itself, so the prepared callback is fired by hand;
        // playback must start from it.
        shadowOf(page.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(page.videoView.isPlaying());

        // The progress dialog shows while the download runs and closes when it ends.
        page.getView().findViewById(R.id.download).performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing());
        // The file is named after the title plus ".mp4" and must hold all 48 KiB.
        assertEquals(48 * 1024, new File(AppUtils.downloadDir, "Wrong Bus.mp4").length());
        // StubSupport points videoDirectory at downloadDir, so the new file is what
        // MyVideoActivity lists first.
        MyVideoActivity downloads = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        waitFor(() -> downloads.adapter != null);
        assertEquals("Wrong Bus.mp4", downloads.videoList.get(0).name);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
