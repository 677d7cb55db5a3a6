/*
 * Drives FoundUrlDialogFragment in a Robolectric activity. Videos are put into VideoStore.found as
 * the browser's detection would, and the dialog lists them with names and thumbnails. Its row and
 * download-all buttons queue downloads through the shared download manager into the folder
 * PathStore holds. Downloads run against a local stub server and are awaited by polling, and the
 * main looper is idled after each click so fragment transactions and LiveData deliveries happen. A
 * second case shows the no-free-space error and the view model flag being reset.
 */
package app.browser;

import static com.brirenex.freevideo.videodownloader.videostatus.StubSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;
import com.tonyodev.fetch2.Fetch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class FoundUrlDialogFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    final Fetch fetch = DownloadsFragment.getFetch(app);
    FragmentActivity activity;

    @Before
    public void nothingFoundYet() throws Exception {
        // The view model factory is reset so view models read this test's Application preferences.
        // The static found list is cleared because it outlives each test.
        SettingsFragmentTest.freshViewModelFactory();
        VideoStore.found.videos.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void closeFetch() {
        fetch.close();
    }

    /** What the browser's video detection does with a video it finds. */
    static void found(String key, String url) {
        VideoStore.found.put(key, new VideoInfo(url, 0.0, "mp4", null, 10));
    }

    FoundUrlDialogFragment show() {
        FoundUrlDialogFragment dialog = new FoundUrlDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "FoundUrlDialog");
        // Idling the main looper lets the fragment transaction run, so requireView works once show
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static FoundUrlAdapter.Holder row(FoundUrlDialogFragment dialog, int position) {
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerUrls);
        return (FoundUrlAdapter.Holder) list.findViewHolderForAdapterPosition(position);
    }

    static boolean done(Fetch fetch, int count) {
        // Both the count and the statuses are checked, so a queued but unfinished download, or an
        // extra one, keeps the wait going.
        return fetch.getDownloads().size() == count
                && fetch.getDownloads().stream().allMatch(d -> d.status == DownloadStatus.COMPLETE);
    }

    @Test
    public void theDialogListsTheFoundVideosWithThumbnailsAndDownloadsThem() throws Exception {
        String base = StubApiServer.start();
        found("a", base + "media/video/1.mp4");
        found("b", base + "media/video/2.mp4");
        // The 7 by 5 frame is registered only for the first video, so a thumbnail 7 wide proves
        // that row loaded its image from the retriever.
        ShadowMediaMetadataRetriever.addFrame(base + "media/video/1.mp4", new HashMap<>(), 0,
                Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888));
        FoundUrlDialogFragment dialog = show();
        assertEquals(2, dialog.urlsAdapter.getItemCount());
        assertEquals("1.mp4", row(dialog, 0).name.getText().toString());
        waitFor(() -> {
            Drawable image = row(dialog, 0).thumbnail.getDrawable();
            return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 7;
        });

        File folder = new File(new PathStore(app).get());
        // A row's download button queues that one video and dismisses the dialog. The first wait
        // therefore expects exactly one finished download: the stub's 48 KiB 2.mp4.
        row(dialog, 1).download.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        waitFor(() -> done(fetch, 1));
        assertEquals(48 * 1024, new File(folder, "2.mp4").length());

        // A new dialog is shown because the first was dismissed. Download-all brings the total to
        // two by adding 1.mp4.
        show().requireView().findViewById(R.id.buttonDownloadAll).performClick();
        waitFor(() -> done(fetch, 2));
        assertEquals(48 * 1024, new File(folder, "1.mp4").length());
    }

    @Test
    public void withNoFreeSpaceTheErrorShowsOnceAndTheFlagIsSetBack() {
        // A folder that cannot be made has no space at all
        new PathStore(app).set("/proc/no-such-folder/");
        found("a", "http://127.0.0.1:1/a.mp4");
        FoundUrlDialogFragment dialog = show();
        dialog.requireView().findViewById(R.id.buttonDownloadAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The error is an AlertDialog. By the time it shows, noFreeSpace already reads FALSE and
        // nothing has been queued.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(app.getString(R.string.no_free_space), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Boolean.FALSE, FoundUrlDialogFragment.getViewModel(dialog).noFreeSpace.getValue());
        assertTrue(fetch.getDownloads().isEmpty());

        // An observer coming later (the view made again) finds the flag down and shows nothing
        FoundUrlDialogFragment.getViewModel(dialog).noFreeSpace.observe(dialog, new NoSpaceObserver<>(dialog));
        shadowOf(Looper.getMainLooper()).idle();
        // The two shown dialogs are the found-URL dialog and the single error dialog. The late
        // observer receives FALSE and adds none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
