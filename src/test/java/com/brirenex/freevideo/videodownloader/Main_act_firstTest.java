/*
 * Tests the first screen. On opening it asks for write and read storage and fetches the more-apps
 * list from the stub server, or clears the list when offline. Its buttons start the downloader,
 * status and downloads screens, share the store page, and open the privacy and rating pages.
 * Storage denials lead to a rationale dialog or an offer of the settings, and back opens an exit
 * dialog. open starts the server before setup and drops the intents setup started, so clicked
 * returns only the click's own intent.
 */
package com.brirenex.freevideo.videodownloader;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.brirenex.freevideo.videodownloader.Data.MoreAppList;
import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.brirenex.freevideo.videodownloader.videostatus.MyVideoActivity;
import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class Main_act_firstTest {
    Application app = RuntimeEnvironment.getApplication();
    String page = "play.google.com/store/apps/details?id=" + app.getPackageName();
    /**
     * The controller is built for each test but set up only in open, once the server's address is
     * in place.
     */
    ActivityController<Main_act_first> controller = Robolectric.buildActivity(Main_act_first.class);
    Main_act_first activity;

    void open() throws Exception {
        Main_act_first.baseUrl = StubApiServer.start();
        activity = controller.setup().get();
        shadowOf(app).clearNextStartedActivities();
    }

    Intent clicked(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The system's answer to the storage request: writing denied, reading allowed. */
    void denyWriting() {
        // The grant matches the result passed next, so later permission checks see reading
        // allowed.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
    }

    /** A button of the latest dialog: its listener runs from the main looper. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForStorageFetchesMoreAppsAndItsButtonsOpenTheirScreensAndPages() throws Exception {
        open();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 1 is also the one denyWriting passes back as the answer.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The list arrives asynchronously, so the test waits for its three entries.
        waitFor(() -> Main_act_first.moreAppList.size() == 3);
        assertEquals("Photo Frames", Main_act_first.moreAppList.get(0).getName());

        assertEquals(MainNavigateActivity.class.getName(), clicked(R.id.main_video_downloader).getComponent().getClassName());
        assertEquals(Status_online.class.getName(), clicked(R.id.main_video_status).getComponent().getClassName());
        assertEquals(MyVideoActivity.class.getName(), clicked(R.id.main_my_download).getComponent().getClassName());
        Intent chooser = clicked(R.id.main_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + page));
        assertEquals("http://privacy-policy.example", clicked(R.id.main_pp).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), clicked(R.id.main_rate_us).getDataString());
        // No store app: the web page
        shadowOf(app).checkActivities(true);
        assertEquals("http://" + page, clicked(R.id.main_rate_us).getDataString());
    }

    @Test
    public void offlineTheRequestIsSkippedAndTheListEmpty() throws Exception {
        // A non-empty list beforehand shows that opening offline empties it rather than leaving it
        // as it was.
        Main_act_first.moreAppList = Collections.singletonList(new MoreAppList().new DATum());
        // A null active network is what the screen takes as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        // With no connection, no API client is made.
        assertNull(activity.apiInterface);
        assertTrue(Main_act_first.moreAppList.isEmpty());
    }

    @Test
    public void theSecondDenialShowsTheRationaleWhoseAllowAsksAgainAndStartsTheCountOver() throws Exception {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        open();
        denyWriting();
        // One denial is not enough for the rationale dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        denyWriting();
        press(BUTTON_POSITIVE);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        denyWriting();
        // When the renewed request is denied too, the rationale dialog shows again, and its
        // negative button closes the screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        press(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPermanentDenialOffersTheSettingsAndAsksAgainOnReturn() throws Exception {
        open();
        // No rationale is set up here, so the shadow reports none and the denial counts as
        // permanent; the dialog's positive button then opens the app's details page.
        denyWriting();
        press(BUTTON_POSITIVE);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
        // Pausing and resuming acts as the return from the settings. The request is compared by
        // identity because a new one holds the same permissions.
        controller.pause().resume();
        assertNotSame(before, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsCancelRateAndExit() throws Exception {
        open();
        // Back opens the exit dialog rather than finishing, and cancel closes only the dialog.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.cancelButton.performClick();
        assertFalse(activity.exitDialog.isShowing());

        activity.onBackPressed();
        activity.rateButton.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(activity.exitDialog.isShowing());

        activity.onBackPressed();
        activity.exitButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
