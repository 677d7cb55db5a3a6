/*
 * Drives MainNavigateActivity as a user would: typing in the search field, tapping its icons,
 * pressing back and following links from other apps. It plays the loads a page would make by
 * calling the web view's client and JavaScript bridge directly, against a local StubApiServer
 * whose root address is base. State is read from the static navigate state, MainViewModel, the
 * shown tab's web view and the static VideoStore.found list. Every test opens the screen through
 * open(). fresh() resets the view-model factory, the database singleton and found videos
 * beforehand, and close() destroys the screen afterwards, because these statics outlive one
 * activity.
 */
package com.brirenex.freevideo.videodownloader.navigate;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.ReferrerDetails;
import com.brirenex.freevideo.videodownloader.db.DownloadVideoDatabase;
import com.downloadallvideos.freevideodownloader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import app.browser.DownloadStatus;
import app.browser.DownloadTask;
import app.browser.DownloadsFragment;
import app.browser.EngineType;
import app.browser.FoundUrlDialogFragment;
import app.browser.JavaScriptBridge;
import app.browser.PathStore;
import app.browser.SearchEngines;
import app.browser.SettingsFragment;
import app.browser.SettingsFragmentTest;
import app.browser.VideoListAdapter;
import app.browser.VideoStore;
import app.browser.VideoWebViewClient;
import app.browser.WebContainerFragment;
import browser.MainViewModel;
import browser.MainViewModel.Screen;
import browser.UrlDecoder;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainNavigateActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainNavigateActivity> controller;
    MainNavigateActivity activity;
    /**
     * Root address of the stub server, started for every test; pages and media are paths appended
     * to it, such as "a" or "media/video/1.mp4".
     */
    String base;

    @Before
    public void fresh() throws Exception {
        SettingsFragmentTest.freshViewModelFactory();
        // The database of the last test's app goes with it
        if (DownloadVideoDatabase.instance != null) {
            // Closed before it is cleared, so the old connection is not left open.
            DownloadVideoDatabase.instance.close();
            DownloadVideoDatabase.instance = null;
        }
        // found is static and would otherwise carry videos from one test into the next.
        VideoStore.found.clear();
        base = StubApiServer.start();
    }

    /** Destroying the screen closes its Fetch, which the next test would get again. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    void open(Intent intent) {
        if (controller != null) {
            // A second open in one test takes the earlier screen down first, so only one exists at
            // a time.
            close();
        }
        controller = Robolectric.buildActivity(MainNavigateActivity.class, intent).setup();
        activity = controller.get();
        // Runs what opening queued on the main looper before the test looks.
        idle();
    }

    static void idle() {
        // Runs every task already due without moving the clock; waits that need time use idleFor
        // instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    Screen screen() {
        // The screen is read from the activity's companion state, not from views.
        return MainNavigateActivity.Companion.getNavigateState();
    }

    void search(String words) {
        EditText search = activity.findViewById(R.id.search);
        search.setText(words);
        // Acts as the keyboard's search key once the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The web view of the tab shown. */
    WebView page() {
        WebContainerFragment web = (WebContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerWeb);
        // The shown tab comes from the container's session view model, not from the view tree.
        return web.sessionViewModel.currentTab.getValue().webView;
    }

    VideoWebViewClient client() {
        return (VideoWebViewClient) shadowOf(page()).getWebViewClient();
    }

    @Test
    public void theBrowserOpensOnTheNewTabScreenAndTheSettingsIconOpensSettings() {
        open(new Intent(app, MainNavigateActivity.class));
        assertEquals(Screen.NEW_TAB_OR_HISTORY, screen());
        assertEquals(View.VISIBLE, visibility(R.id.searchBar));
        // Four shortcuts on the new-tab grid, and no tab open yet.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.mainSocialRecycler)).getAdapter().getItemCount());
        assertEquals("0", text(R.id.countText));
        assertEquals(View.GONE, visibility(R.id.containerWeb));

        tap(R.id.setting_icc);
        assertEquals(Screen.OPTIONS, screen());
        assertTrue(activity.getBaseFragment() instanceof SettingsFragment);
        assertEquals(View.VISIBLE, visibility(R.id.baseContainer));
        assertEquals("Settings", text(R.id.toolbarTitle));
    }

    @Test
    public void aRecreatedScreenKeepsOneWebContainer() {
        open(new Intent(app, MainNavigateActivity.class));
        activity = controller.recreate().get();
        idle();
        // After recreation, restored container fragments plus any the new activity adds must come
        // to exactly one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WebContainerFragment).count());
    }

    @Test
    public void addressesWordsAndShortcutsOpenTabsThatBackAndTheTabsScreenWalk() {
        open(new Intent(app, MainNavigateActivity.class));
        // An address opens as typed, in a tab counted by countText.
        search(base + "a");
        assertEquals(Screen.WEB, screen());
        assertEquals(View.VISIBLE, visibility(R.id.containerWeb));
        assertEquals(base + "a", page().getUrl());
        assertEquals("1", text(R.id.countText));

        new SearchEngines(app).set(EngineType.BING);
        search("funny cats");
        // Words become a query for the engine chosen just before, with the space encoded as %20.
        assertEquals("https://www.bing.com/search?q=funny%20cats", page().getUrl());

        tap(R.id.lay1);
        RecyclerView grid = activity.findViewById(R.id.mainSocialRecycler);
        // 50 ms lets the grid lay out its rows, so the first view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("https://m.facebook.com", page().getUrl());
        // Each of the three openings made a tab: address, search and shortcut.
        assertEquals("3", text(R.id.countText));

        // The page went on to a second one: back returns to the first, then to the new-tab screen
        shadowOf(page()).pushEntryToHistory("https://m.facebook.com");
        shadowOf(page()).pushEntryToHistory("https://m.facebook.com/watch");
        back();
        assertEquals("https://m.facebook.com", page().getUrl());
        assertEquals(Screen.WEB, screen());
        back();
        assertEquals(Screen.NEW_TAB_OR_HISTORY, screen());

        tap(R.id.lay3);
        assertEquals(Screen.TABS, screen());
        LinearLayout tabs = activity.findViewById(R.id.tabsList);
        assertEquals(View.VISIBLE, visibility(R.id.tabsScroll));
        assertEquals(3, tabs.getChildCount());
        // Child 0 of the tabs list leads back to the address opened first.
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(Screen.WEB, screen());
        assertEquals(View.GONE, visibility(R.id.tabsScroll));
        assertEquals(base + "a", page().getUrl());
    }

    @Test
    public void aTabPickedAfterTheWebContainersViewCameAgainIsOnScreen() {
        open(new Intent(app, MainNavigateActivity.class));
        search(base + "a");
        WebContainerFragment web = (WebContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerWeb);
        WebView holder = WebContainerFragment.sharedHolder.webView;
        // Detaching and attaching the container rebuilds its view, and the holder's earlier web
        // view must be destroyed on the way.
        activity.getSupportFragmentManager().beginTransaction().detach(web).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(web).commitNow();
        assertTrue(shadowOf(holder).wasDestroyCalled());
        tap(R.id.lay3);
        ((LinearLayout) activity.findViewById(R.id.tabsList)).getChildAt(0).performClick();
        idle();
        assertEquals(base + "a", page().getUrl());
        // The picked tab's web view must sit in the rebuilt view hierarchy.
        assertTrue(page().isAttachedToWindow());
    }

    @Test
    public void aVideoThePageLoadsOrReportsIsKeptForItsTabAndListedByTheFindVideoButton() {
        open(new Intent(app, MainNavigateActivity.class));
        search(base + "page");
        // Until a video is found, the find-video button has no click listener.
        assertFalse(activity.findViewById(R.id.viewFindVideo).hasOnClickListeners());

        client().onLoadResource(page(), base + "media/video/1.mp4");
        // Both resources load but only the video counts: with the bridge's report below, the total
        // is two, not three.
        client().onLoadResource(page(), base + "media/thumb/1.jpg");
        JavaScriptBridge bridge = (JavaScriptBridge) shadowOf(page()).getJavascriptInterface("JavaMethod");
        // The bridge takes a JSON array of URLs as one string.
        bridge.getMapRajwapAndDordoz("[\"" + base + "media/video/2.mp4\"]");
        idle();
        assertEquals(2, VideoStore.found.getValue().size());

        tap(R.id.viewFindVideo);
        // The dialog is found by the tag FoundUrlDialog it was shown under.
        FoundUrlDialogFragment dialog = (FoundUrlDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FoundUrlDialog");
        assertEquals(2, dialog.urlsAdapter.getItemCount());

        // Another tab's page finds nothing for the tab shown, and its own videos start afresh
        WebView first = page();
        search(base + "other");
        ((VideoWebViewClient) shadowOf(first).getWebViewClient()).onLoadResource(first, base + "media/video/3.mp4");
        idle();
        assertTrue(VideoStore.found.getValue().isEmpty());
        assertFalse(activity.findViewById(R.id.viewFindVideo).hasOnClickListeners());
    }

    @Test
    public void theExcludedSitesKeepNoVideoOfTheirPages() {
        open(new Intent(app, MainNavigateActivity.class));
        // Each site opens in its own tab and its client reports the same video, yet none of it
        // reaches found.
        for (String site : new String[]{"https://vimeo.com/1", "https://mashable.com/v", "https://www.youtube.com/watch?v=1"}) {
            search(site);
            client().onLoadResource(page(), base + "media/video/1.mp4");
        }
        idle();
        assertTrue(VideoStore.found.getValue().isEmpty());

        // A Vimeo page that finishes gets the script that reads the player's files
        client().onPageFinished(page(), "https://vimeo.com/1");
        assertTrue(shadowOf(page()).getLastLoadedUrl().contains("player js-player"));
        // The file name is the last path segment before the query, so a slash inside the query is
        // ignored and the result is v.mp4.
        assertEquals("v.mp4", VideoWebViewClient.getFileName("https://a.com/v.mp4?next=/b"));
    }

    @Test
    public void aDownloadFromTheDialogLandsInTheSettingsFolderAndTheDownloadsScreenShowsItDone() {
        open(new Intent(app, MainNavigateActivity.class));
        search(base + "page");
        client().onLoadResource(page(), base + "media/video/1.mp4");
        client().onLoadResource(page(), base + "media/video/2.mp4");
        // Switching to the downloads screen keeps the videos already found, which the dialog below
        // still lists.
        tap(R.id.lay4);
        assertEquals(Screen.DOWNLOAD, screen());
        DownloadsFragment downloads = (DownloadsFragment) activity.getBaseFragment();
        assertEquals("Downloads", text(R.id.toolbarTitle));

        tap(R.id.viewFindVideo);
        FoundUrlDialogFragment dialog = (FoundUrlDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FoundUrlDialog");
        dialog.requireView().findViewById(R.id.buttonDownloadAll).performClick();
        idle();
        List<DownloadTask> tasks = DownloadsFragment.getFetch(app).getDownloads();
        // tasks is read once here; the wait ends when each of its tasks is COMPLETE and the latest
        // toast is the completion one.
        waitFor(() -> tasks.stream().allMatch(task -> task.status == DownloadStatus.COMPLETE)
                && "Download complete".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("Download started"));
        assertEquals(2, downloads.adapter.getItemCount());

        File file = new File(new PathStore(app).get(), "1.mp4");
        // 48 * 1024 = 49,152 bytes must have landed in the folder PathStore returns.
        assertEquals(48 * 1024, file.length());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(intent ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()) && Uri.fromFile(file).equals(intent.getData())));
        // Analytics events are checked through the log messages under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event start_download")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event Download_complete")));

        RecyclerView list = downloads.requireView().findViewById(R.id.downloadsList);
        // Lets the list lay out, so the first row's view holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Done", ((VideoListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).statusText.getText().toString());

        // A second after, the rating dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Its cancel control closes it.
        rate.findViewById(R.id.tvRateCancel).performClick();
        assertFalse(rate.isShowing());

        // Closed and opened again, the screen lists both, done; deleting one takes its row and file
        open(new Intent(app, MainNavigateActivity.class));
        tap(R.id.lay4);
        downloads = (DownloadsFragment) activity.getBaseFragment();
        list = downloads.requireView().findViewById(R.id.downloadsList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(2, downloads.adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            // Both rows read Done in the new screen as well.
            assertEquals("Done", ((VideoListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).statusText.getText().toString());
        }
        ((VideoListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).itemMenu.performClick();
        assertEquals(1, downloads.adapter.getItemCount());
        // The first row's menu removed that row and one file; the count checks survivors without
        // caring which.
        assertEquals(1, Stream.of("1.mp4", "2.mp4").filter(name -> new File(new PathStore(app).get(), name).exists()).count());
    }

    @Test
    public void linksFromOtherAppsAndTheReferrerOpenTheirPageAndYouTubeIsRefused() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "viewed")));
        // The code asks for https whatever the link said
        String https = base.replace("http:", "https:");
        assertEquals(https + "viewed", page().getUrl());
        // The link from another app opened the first tab.
        assertEquals("1", text(R.id.countText));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?link=" + Uri.encode(base + "deep"))));
        // The new intent's link parameter is decoded and opened; 500 ms lets that take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(base + "deep", page().getUrl());

        Bundle referrer = new Bundle();
        // utm_content appears twice: the first value, %zz, can't be decoded (UrlDecoder gives
        // null, checked below), and the page opened is the second one's.
        referrer.putString("install_referrer", "utm_source=ad&utm_content=%zz&utm_content=" + Uri.encode(base + "referred"));
        activity.handleReferrer(new ReferrerDetails(referrer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(base + "referred", page().getUrl());
        assertEquals("3", text(R.id.countText));
        assertEquals(referrer.getString("install_referrer"),
                PreferenceManager.getDefaultSharedPreferences(app).getString("TEST_NEW_API_REFERER", null));
        assertNull(UrlDecoder.decode("%zz"));

        // true means the web view must not load the link; the same client lets the stub server's
        // page through with false.
        assertTrue(client().shouldOverrideUrlLoading(page(), "https://m.youtube.com/watch?v=1"));
        assertEquals("Youtube not supported", ShadowToast.getTextOfLatestToast());
        assertFalse(client().shouldOverrideUrlLoading(page(), base + "next"));

        open(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse(base + "shared")));
        // A shared stream Uri opens the same way, also as https.
        assertEquals(https + "shared", page().getUrl());
    }

    @Test
    public void backLeavesEachScreenForTheOneItCameFrom() {
        open(new Intent(app, MainNavigateActivity.class));
        for (Screen page : new Screen[]{Screen.OPTIONS, Screen.DOWNLOAD}) {
            // The screen is set on the view model directly, without tapping its icon.
            MainViewModel.of(activity).setScreen(page);
            idle();
            back();
            assertEquals(Screen.NEW_TAB_OR_HISTORY, screen());
            assertEquals(View.GONE, visibility(R.id.baseContainer));
        }
        search(base + "a");
        tap(R.id.lay3);
        assertEquals(Screen.TABS, screen());
        back();
        assertEquals(Screen.WEB, screen());
        // Leaving the tabs screen clears the remembered previous screen.
        assertNull(MainViewModel.of(activity).previousScreen.getValue());
        back();
        assertEquals(Screen.NEW_TAB_OR_HISTORY, screen());
        back();
        // Back on the new-tab screen finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
