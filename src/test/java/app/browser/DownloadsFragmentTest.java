/*
 * Robolectric tests of DownloadsFragment's list, driven by the Fetch instance that
 * DownloadsFragment.getFetch gives for the application. The first test downloads from a local stub
 * server and checks rows, playback and retry. The second sets each status by hand and checks the
 * row's control icon and the event a click causes. The third deletes the last row. open attaches a
 * new fragment at once. row scrolls to a download's position and lets layout run so a bound holder
 * exists. forwardTo feeds Fetch events into the adapter, and fetch is closed after every test.
 */
package app.browser;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;
import com.downloadallvideos.freevideodownloader.R;
import com.tonyodev.fetch2.Fetch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {
    /**
     * Folder on shared storage that holds the tests' target and ready-made files.
     */
    final File dir = new File(Environment.getExternalStorageDirectory(), "Download/VideoDownloader");
    final Fetch fetch = DownloadsFragment.getFetch(RuntimeEnvironment.getApplication());

    @After
    public void closeFetch() {
        fetch.close();
    }

    static DownloadsFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadsFragment fragment = new DownloadsFragment();
        // commitNow adds the fragment at once, so its view and adapter exist when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The row of the download, scrolled to and laid out. */
    static VideoListAdapter.ViewHolder row(DownloadsFragment fragment, DownloadInfo download) {
        RecyclerView list = fragment.requireView().findViewById(R.id.downloadsList);
        // The position is found by equality with an entry that carries only the download's id.
        int index = fragment.adapter.items.indexOf(entry(download));
        list.scrollToPosition(index);
        // Lets the scroll and layout run; without this, findViewHolderForAdapterPosition could
        // find no bound holder for a row off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (VideoListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(index);
    }

    static VideoListAdapter.DownloadItemEntry entry(DownloadInfo download) {
        VideoListAdapter.DownloadItemEntry entry = new VideoListAdapter.DownloadItemEntry();
        entry.id = download.getId();
        return entry;
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** What the browser screen's DownloadCallback ([L]) does with Fetch's events: new rows on top, the rest updated. */
    static AbstractDownloadCallback forwardTo(VideoListAdapter adapter) {
        return new AbstractDownloadCallback() {
            DownloadItemContainer item(DownloadTask task) {
                return new DownloadItemContainer(task, DownloadItemContainer.Type.VIDEO);
            }

            public void onStart(DownloadTask task) {
                // true puts a started download's row at the top.
                adapter.addOrUpdateItem(item(task), true);
            }

            public void onProgress(DownloadTask task, long done, long total) {
                adapter.onDownloadProgress(item(task), done, total);
            }

            public void onComplete(DownloadTask task) {
                // Completion and error are both reported as -1 done and 0 total.
                adapter.onDownloadProgress(item(task), -1, 0);
            }

            public void onError(DownloadTask task, DownloadError error, Throwable e) {
                adapter.onDownloadProgress(item(task), -1, 0);
            }
        };
    }

    @Test
    public void theListShowsEachDownloadAndFollowsItsEvents() throws Exception {
        // The base URL ends with a slash, as the paths joined to it below require.
        String base = StubApiServer.start();
        DownloadsFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        fetch.addListener(forwardTo(fragment.adapter));
        DownloadTask video = fetch.enqueue(base + "media/video/1.mp4", new File(dir, "1.mp4").getPath());
        // The server has no such file, so this download ends in an error whose text names HTTP
        // 404.
        DownloadTask missing = fetch.enqueue(base + "media/video/999.mp4", new File(dir, "999.mp4").getPath());
        // Polls until both rows exist and both tasks have reached their final status.
        waitFor(() -> fragment.adapter.getItemCount() == 2 && video.status == DownloadStatus.COMPLETE
                && missing.status == DownloadStatus.ERROR);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        VideoListAdapter.ViewHolder done = row(fragment, video);
        assertEquals("1.mp4", text(done.titleText));
        assertEquals("Done", text(done.statusText));
        assertEquals("100%", text(done.progressText));
        assertEquals(View.VISIBLE, done.cardView.getVisibility());
        // A finished row hides its control.
        assertEquals(View.GONE, done.controlContainer.getVisibility());
        // Clicking a finished row opens VideoPlayActivity with the file path in the "passurl"
        // extra.
        done.itemView.performClick();
        Intent play = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.file, play.getStringExtra("passurl"));

        VideoListAdapter.ViewHolder failed = row(fragment, missing);
        assertEquals("HTTP 404 for " + missing.url, text(failed.errorText));
        List<String> seen = new ArrayList<>();
        // Counts errors, so the test can wait for the retry started by the click below to fail.
        fetch.addListener(new AbstractDownloadCallback() {
            public void onError(DownloadTask task, DownloadError error, Throwable e) {
                seen.add(task.url);
            }
        });
        failed.controlContainer.performClick();
        waitFor(() -> seen.size() == 1);
        // The row is looked up again after the retry, and its error text is unchanged.
        assertEquals("HTTP 404 for " + missing.url, text(row(fragment, missing).errorText));
    }

    @Test
    public void eachStatusHasItsControl() {
        DownloadsFragment fragment = open();
        // Each case: status, expected control icon, and the event a click must cause. Downloading
        // and queued pause, paused resumes, and error and cancelled bring a status change, logged
        // as "queued".
        Object[][] cases = {
                {DownloadStatus.DOWNLOADING, R.drawable.ic_pause_downloads_redesign, "pause"},
                {DownloadStatus.QUEUED, R.drawable.ic_pause_downloads_redesign, "pause"},
                {DownloadStatus.PAUSED, R.drawable.ic_continue_downloads, "resume"},
                {DownloadStatus.ERROR, R.drawable.ic_retry, "queued"},
                {DownloadStatus.CANCELLED, R.drawable.ic_continue_downloads, "queued"}};
        List<String> told = new ArrayList<>();
        fetch.addListener(new AbstractDownloadCallback() {
            public void onPause(DownloadTask task) {
                told.add("pause");
            }

            public void onResume(DownloadTask task) {
                told.add("resume");
            }

            public void onStatusChanged(DownloadTask task, boolean finishing) {
                told.add("queued");
            }
        });
        for (Object[] c : cases) {
            DownloadTask task = new DownloadTask("http://127.0.0.1:1/" + c[0], new File(dir, c[0] + ".mp4").getPath());
            task.status = (DownloadStatus) c[0];
            // Added straight to Fetch's list without enqueuing, so a click on the control reaches
            // a download that Fetch knows.
            fetch.downloads.add(task);
            fragment.adapter.addOrUpdateItem(new DownloadItemContainer(task, DownloadItemContainer.Type.VIDEO), false);
            VideoListAdapter.ViewHolder row = row(fragment, task);
            assertEquals(c[0].toString(), c[1], shadowOf(row.controlImage.getDrawable()).getCreatedFromResId());
            // The size is not known yet: -1 shows as 0
            assertEquals("0%", text(row.progressText));
            told.clear();
            // Drains the looper so the listener hears the event before the check; after the click
            // the control is expected to stay disabled.
            row.controlContainer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[0] + " told " + told, told.contains(c[2]));
            assertFalse(row.controlContainer.isEnabled());
        }
    }

    @Test
    public void deletingTheLastRowEmptiesTheListAndDeletesTheFile() throws Exception {
        File file = new File(dir, "clip.mp4");
        dir.mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DownloadTask task = new DownloadTask("http://127.0.0.1:1/clip.mp4", file.getPath());
        task.status = DownloadStatus.COMPLETE;
        // Put in Fetch's list before open, so the fragment shows it from the start and the empty
        // view is hidden.
        fetch.downloads.add(task);
        DownloadsFragment fragment = open();
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        // A single click on the row's menu removes it, with nothing to confirm: the row, the file
        // and the Fetch entry are gone, and a toast reports it.
        row(fragment, task).itemMenu.performClick();
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertFalse(file.exists());
        assertTrue(fetch.getDownloads().isEmpty());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
    }
}
