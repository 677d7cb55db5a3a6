/*
 * Exercises the status screens against files written into external storage laid out as on a
 * device. StoryActivity lists a status folder's images and videos and the saved copies in three
 * tabs, and a tapped row opens ImageActivity, VideoActivitywp or SelectedImageActivity with the
 * intent that row builds. Tests write files with file(), whose modified times set list order, then
 * go through story() and page(), or tap() and open(). Results are checked through button
 * background markers, share intents, toasts and files on disk. storage() places the folders and
 * registers the media provider before each test, and FileProvider's root cache is cleared both
 * before and after.
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.downloadallvideos.freevideodownloader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import app.browser.StoryPageFragment;

/**
 * MediaStoreStandIn is installed as a shadow, and storage() registers its Store provider under the
 * "media" authority.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaStoreStandIn.class)
public class StatusSaverTest {
    /**
     * status is the folder the screens read from; images and videos receive saved copies under
     * Download/VideoDownloader, and each exists only once file() writes into it.
     */
    File status, images, videos;

    /** Storage laid out as on a device: the public Download folder inside external storage. */
    @Before
    public void storage() throws Exception {
        // Public directories then resolve inside external storage, so the Download folder below
        // shares a root with the status folder.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        status = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        images = new File(saved, "StatusImages");
        videos = new File(saved, "StatusVideos");
        Robolectric.setupContentProvider(MediaStoreStandIn.Store.class, "media");
        // Cleared here as well as after each test, so roots cached by anything that ran earlier in
        // the process are gone before this test uses FileProvider.
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it first read in a static cache, which outlives a test's storage. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The private static sCache is reached by reflection and emptied in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** An image is a real PNG, so a screen can show it; a video is made-up bytes. */
    static File file(File dir, String name, long modified) throws Exception {
        // Only a write creates folders, so a test that writes nothing into a folder leaves it
        // missing.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".mp4")) {
                out.write(name.getBytes());
            } else {
                // A 2x2 bitmap compressed at quality 100; a video instead holds its own name's
                // bytes, so copies can be told apart by content.
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Modified times set list order, newest first: b.png at 2,000,000 ms lists before a.jpg at
        // 1,000,000 ms.
        file.setLastModified(modified);
        return file;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static StoryActivity story() {
        StoryActivity activity = Robolectric.buildActivity(StoryActivity.class).setup().get();
        // Runs the main looper work due in the next 100 ms, so what the screen posted has run
        // before a test reads its tabs.
        idle(100);
        return activity;
    }

    static StoryPageFragment page(StoryActivity activity, int page) {
        activity.viewPager.setCurrentItem(page, false);
        idle(100);
        // Pager fragments are found by the tag the pager adapter gives them: "android:switcher:",
        // then the pager's id, then the position.
        return (StoryPageFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_wp + ":" + page);
    }

    /** Taps a row of a StoryActivity tab: the intent it starts. */
    static Intent tap(int page, int row) {
        // A fresh StoryActivity per tap, so each call sees the files on disk at that moment; page
        // 0 is status images, 1 is status videos, 2 is saved copies.
        StoryActivity activity = story();
        page(activity, page).list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails early if the row opened a different screen than the one the test goes on to drive.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    static String[] names(StoryPageFragment page) {
        return page.files.stream().map(File::getName).toArray(String[]::new);
    }

    static int marker(View button) {
        // The drawable resource the button's background came from: bg_circle before saving and
        // bg_circle111 after, in the tests below.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    static Uri shared(Activity activity, View share, String type) {
        share.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        // Masks out the one flag, so other flags on the share intent don't fail the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must belong to the app's FileProvider; callers compare its last segment with
        // the file name.
        assertEquals("com.downloadallvideos.freevideodownloader.fileprovider", uri.getAuthority());
        return uri;
    }

    /** Delete, then the dialog's button (which answers through the main looper). */
    static void delete(View delete, int answer) {
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        // idle(0) runs only tasks already due, so the click's answer is handled while the
        // one-second return stays pending for deletedAndBack.
        idle(0);
    }

    /** After the screen's one second: it has said so and gone back to StoryActivity. */
    static void deletedAndBack(Activity activity) {
        idle(1000);
        assertEquals("Delete Succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals(StoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storyListsStatusImagesVideosAndSavedCopiesAndEachRowOpensItsScreen() throws Exception {
        file(status, "a.jpg", 1_000_000);
        file(status, "b.png", 2_000_000);
        File video = file(status, "c.mp4", 3_000_000);
        // .nomedia is the newest file in the status folder, yet it appears in no tab.
        file(status, ".nomedia", 4_000_000);
        File savedImage = file(images, "d.jpg", 5_000_000);
        File savedVideo = file(videos, "e.mp4", 6_000_000);

        StoryActivity activity = story();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Saved", activity.tabLayout.getTabAt(2).getText());
        assertEquals(View.GONE, activity.adTextView.getVisibility());
        // Tab 0 holds status images newest first; tab 2 mixes saved videos and images in one
        // newest-first list, e.mp4 at 6,000,000 before d.jpg at 5,000,000.
        assertArrayEquals(new String[]{"b.png", "a.jpg"}, names(page(activity, 0)));
        assertArrayEquals(new String[]{"c.mp4"}, names(page(activity, 1)));
        assertArrayEquals(new String[]{"e.mp4", "d.jpg"}, names(page(activity, 2)));

        Intent image = tap(0, 1);
        // Row 1 of the images tab is a.jpg; the image screen gets its list position, not a path.
        assertEquals(1, image.getIntExtra("Position", -1));
        Intent status = tap(1, 0);
        assertEquals(video.getPath(), status.getStringExtra("Vplay"));
        // pass_value is 1 for this status video and 0 for the saved copy tapped next.
        assertEquals(1, status.getIntExtra("pass_value", -1));
        Intent copy = tap(2, 0);
        assertEquals(savedVideo.getPath(), copy.getStringExtra("Vplay"));
        assertEquals(0, copy.getIntExtra("pass_value", -1));
        Intent selected = tap(2, 1);
        assertEquals(savedImage.getPath(), selected.getStringExtra("Vplay"));
    }

    @Test
    public void anEmptyOrMissingFolderGivesAnEmptyPage() {
        // The status folder exists but is empty and the saved folders are never created; all three
        // pages must still show zero rows.
        status.mkdirs();
        StoryActivity activity = story();
        for (int i = 0; i < 3; i++) {
            assertEquals(0, page(activity, i).list.getAdapter().getItemCount());
        }
    }

    @Test
    public void imageActivityPagesFromTheTappedImageSavesMarksSharesAndGoesBack() throws Exception {
        File older = file(status, "a.jpg", 1_000_000);
        file(status, "b.png", 2_000_000);
        // Opened from row 1, which is a.jpg, the older of the two images.
        ImageActivity activity = open(ImageActivity.class, tap(0, 1));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(R.drawable.bg_circle, marker(activity.downloadLayout));

        activity.downloadLayout.performClick();
        // Saving copies the file byte for byte into the images folder under the same name.
        assertArrayEquals(Files.readAllBytes(older.toPath()), Files.readAllBytes(new File(images, "a.jpg").toPath()));
        assertEquals(R.drawable.bg_circle111, marker(activity.downloadLayout));
        activity.downloadLayout.performClick();
        assertEquals("Alearady Downloaded", ShadowToast.getTextOfLatestToast());

        // The other image is not saved; saving it saves that one
        pager.setCurrentItem(0, false);
        // The marker follows the page shown: b.png has no copy yet, so it shows bg_circle again.
        assertEquals(R.drawable.bg_circle, marker(activity.downloadLayout));
        activity.downloadLayout.performClick();
        assertTrue(new File(images, "b.png").exists());
        assertEquals(R.drawable.bg_circle111, marker(activity.downloadLayout));
        assertEquals("b.png", shared(activity, activity.shareLayout, "image/*").getLastPathSegment());

        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), back.getComponent().getClassName());
        // Back starts StoryActivity with CLEAR_TOP among its flags and finishes this screen.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoActivitySavesAStatusVideoThenSharesAndDeletesTheSavedCopy() throws Exception {
        File video = file(status, "c.mp4", 1_000_000);
        VideoActivitywp activity = open(VideoActivitywp.class, tap(1, 0));
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoPath());
        assertEquals("c.mp4", activity.titleText.getText().toString());
        // The delete button is hidden for a status video, which is not yet saved.
        assertEquals(View.GONE, activity.findViewById(R.id.video_delete).getVisibility());
        assertEquals(R.drawable.bg_circle, marker(activity.downloadLayout));
        activity.downloadLayout.performClick();
        File copy = new File(videos, "c.mp4");
        assertTrue(copy.exists());
        assertEquals(R.drawable.bg_circle111, marker(activity.downloadLayout));

        // Row 0 of the saved tab is now the copy just made, reached through a fresh StoryActivity.
        VideoActivitywp saved = open(VideoActivitywp.class, tap(2, 0));
        assertEquals(copy.getPath(), shadowOf(saved.videoView).getVideoPath());
        assertEquals(View.GONE, saved.downloadLayout.getVisibility());
        assertEquals("c.mp4", shared(saved, saved.shareLayout, "video/*").getLastPathSegment());
        delete(saved.findViewById(R.id.video_delete), DialogInterface.BUTTON_POSITIVE);
        assertFalse(copy.exists());
        // Deleting the copy leaves the status original in place.
        assertTrue(video.exists());
        deletedAndBack(saved);
    }

    @Test
    public void selectedImageShowsASavedImageSharesAndDeletesItAfterAsking() throws Exception {
        File image = file(images, "d.jpg", 1_000_000);
        SelectedImageActivity activity = open(SelectedImageActivity.class, tap(2, 0));
        assertNotNull(activity.imageView.getDrawable());
        assertEquals("d.jpg", shared(activity, activity.shareButton, "image/*").getLastPathSegment());

        // After declining, even a full second later the file stays and the screen stays open.
        delete(activity.deleteButton, DialogInterface.BUTTON_NEGATIVE);
        idle(1000);
        assertTrue(image.exists());
        assertFalse(activity.isFinishing());

        delete(activity.deleteButton, DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        deletedAndBack(activity);
    }

    @Test
    public void aSavedCopyTheScannerDoesNotIndexIsDeletedToo() throws Exception {
        // Dot-prefixed names; both screens are built straight from a Vplay extra, not from a
        // tapped row, and delete must still remove each file and return to StoryActivity.
        File image = file(images, ".d.jpg", 1_000_000);
        File video = file(videos, ".e.mp4", 1_000_000);
        SelectedImageActivity selected = Robolectric.buildActivity(SelectedImageActivity.class, new Intent().putExtra("Vplay", image.getPath())).setup().get();
        delete(selected.deleteButton, DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        deletedAndBack(selected);
        VideoActivitywp played = Robolectric.buildActivity(VideoActivitywp.class, new Intent().putExtra("Vplay", video.getPath())).setup().get();
        delete(played.findViewById(R.id.video_delete), DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        deletedAndBack(played);
    }
}
