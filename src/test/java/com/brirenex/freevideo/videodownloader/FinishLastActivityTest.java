/*
 * Tests the exit screen. Its more-apps grid shows the names and icons the stub server lists, a
 * tile opens its store page, and no closes the screen. With an empty list the section is hidden,
 * and yes closes the screen and sets AppUtils.isExiting.
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.Data.APIClient;
import com.brirenex.freevideo.videodownloader.Data.APIInterface;
import com.downloadallvideos.freevideodownloader.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.browser.AppUtils;
import okhttp3.mockwebserver.RecordedRequest;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class FinishLastActivityTest {
    @After
    public void clear() {
        // isExiting is static and would carry over into other tests.
        AppUtils.isExiting = false;
    }

    @Test
    public void theMoreAppsGridShowsNamesAndIconsFromTheServerATileOpensItsStorePageAndNoCloses() throws Exception {
        Main_act_first.baseUrl = StubApiServer.start();
        // execute() fetches synchronously, so the list is filled before the activity reads it
        // during setup.
        Main_act_first.moreAppList = APIClient.More_getClient().create(APIInterface.class).doGetAppList("ac").execute().body().getDATA();
        FinishLastActivity activity = Robolectric.buildActivity(FinishLastActivity.class).setup().get();
        // Running the looper lets the grid lay out its tiles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.recyclerView.getChildCount());
        View tile = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Music Player", ((TextView) tile.findViewById(R.id.rv_textView)).getText().toString());
        // Glide asks the server for the listed icon
        RecordedRequest request;
        // Requests arrive in no fixed order, so this takes them until the icon's path shows up.
        // takeRequest gives null after 20 seconds, which ends the test with an exception.
        do {
            request = StubApiServer.server.takeRequest(20, TimeUnit.SECONDS);
        } while (!request.getPath().equals("/media/icon/2.png"));

        tile.findViewById(R.id.btn_ins).performClick();
        // The tile at position 1 asks for its own app's market page.
        assertEquals("market://details?id=com.example.musicplayer", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.noButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoAppsTheSectionGoesAndYesClosesTheApp() {
        Main_act_first.moreAppList = new ArrayList<>();
        FinishLastActivity activity = Robolectric.buildActivity(FinishLastActivity.class).setup().get();
        assertEquals(View.GONE, activity.moreLayout.getVisibility());
        activity.yesButton.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.isExiting);
    }
}
