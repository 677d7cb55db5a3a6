/*
 * Drives SettingsFragment inside a Robolectric FragmentActivity. Its rows start the search engine
 * and storage screens, a share chooser, the privacy page, the store page and a version toast, and
 * the download location row shows a path only once storage permission is granted. Storage choices
 * go through the real SelectStorageActivity, whose result is fed back to the fragment. Phone
 * storage then opens a folder picker dialog, and the SD card takes the second external files
 * folder or shows an error. The view model factory is reset before each test, and other tests
 * reuse that reset.
 */
package app.browser;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brirenex.freevideo.videodownloader.searchengine.SearchEngineActivity;
import com.brirenex.freevideo.videodownloader.storageselect.SelectStorageActivity;
import com.brirenex.freevideo.videodownloader.storageselect.filepicker.FilesListerView;
import com.downloadallvideos.freevideodownloader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /** A device with an SD card: a second external files folder. */
    public static class TwoVolumes extends FragmentActivity {
        @Override
        public File[] getExternalFilesDirs(String type) {
            // The second folder sits under the app's files folder and is not created here; the
            // first is the usual external files folder.
            return new File[]{getExternalFilesDir(type), new File(getFilesDir(), "card")};
        }
    }

    /**
     * DEFAULT is the path the fragment shows when no folder has been chosen; the tests compare it
     * with a trailing slash added.
     */
    final File DEFAULT = new File(Environment.getExternalStorageDirectory(), "Download/VideoDownloader");

    /**
     * AndroidViewModelFactory keeps the first Application it is given; each test has its own, whose
     * preferences the view models must read.
     */
    @Before
    public void viewModelsOfThisTestsApplication() throws Exception {
        freshViewModelFactory();
    }

    public static void freshViewModelFactory() throws Exception {
        // sInstance is the factory's private static singleton field, and nulling it makes the next
        // request build a factory for the current Application. The reflection depends on that
        // field name existing.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    static SettingsFragment open(Class<? extends FragmentActivity> host) {
        FragmentActivity activity = Robolectric.buildActivity(host).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String text(SettingsFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    static Intent click(SettingsFragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue, so each click is matched with
        // the activity that click started.
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    /** The location row, then a choice on the storage screen, whose result goes back to the fragment. */
    static void choose(SettingsFragment fragment, int storage) {
        fragment.requireView().findViewById(R.id.downloadLocation).performClick();
        ShadowActivity host = shadowOf(fragment.requireActivity());
        ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
        // The screen is launched with the request's own intent. Its result code and data are read
        // from the shadow and delivered as if the system returned them, and the idle then runs the
        // fragment's response.
        SelectStorageActivity screen = Robolectric.buildActivity(SelectStorageActivity.class, request.intent).setup().get();
        screen.findViewById(storage).performClick();
        host.receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Searches depth-first, children in order. The loop test stops at once for a view that is
        // not a group, and null means no view of the type exists anywhere below.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void rowsOpenTheirScreensAndPagesAndTheLocationNeedsThePermission() {
        SettingsFragment fragment = open(FragmentActivity.class);
        String id = fragment.requireContext().getPackageName();
        // Without WRITE_EXTERNAL_STORAGE the path row shows a notice instead of a path.
        assertEquals("Storage permission needed", text(fragment, R.id.userPath));
        assertEquals(SearchEngineActivity.class.getName(), click(fragment, R.id.searchEngine).getComponent().getClassName());
        assertEquals(SelectStorageActivity.class.getName(), click(fragment, R.id.downloadLocation).getComponent().getClassName());
        Intent share = click(fragment, R.id.share_setting);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps a send intent whose text ends in the store details link for this
        // package.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + id));
        assertEquals("http://privacy-policy.example", click(fragment, R.id.privacy).getDataString());
        assertEquals("market://details?id=" + id, click(fragment, R.id.rate_setting).getDataString());
        fragment.requireView().findViewById(R.id.version).performClick();
        assertEquals("Version 1.0", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // With the permission granted, a fresh fragment shows the default folder with a trailing
        // slash.
        assertEquals(DEFAULT.getPath() + "/", text(open(FragmentActivity.class), R.id.userPath));
    }

    @Test
    public void phoneStorageOpensThePickerAndThePickedFolderBecomesThePath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        new File(DEFAULT, "Clips").mkdirs();
        SettingsFragment fragment = open(FragmentActivity.class);

        // A cancelled picker leaves the path as it was
        choose(fragment, R.id.phone);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(DEFAULT.getPath() + "/", text(fragment, R.id.userPath));

        choose(fragment, R.id.phone);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        FilesListerView list = find(picker.getWindow().getDecorView(), FilesListerView.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 holds Clips; the row is read only after idling, once the list has been
        // filled.
        TextView clips = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Clips", clips.getText().toString());
        clips.performClick();
        // The neutral button confirms the picked folder and closes the picker, and the fragment
        // shows the folder with a trailing slash.
        picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(new File(DEFAULT, "Clips").getPath() + "/", text(fragment, R.id.userPath));
        assertTrue(!picker.isShowing());
    }

    @Test
    public void theSdCardTakesTheSecondFilesFolderOrSaysThereIsNone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        SettingsFragment fragment = open(FragmentActivity.class);
        choose(fragment, R.id.sdcard);
        // A plain FragmentActivity offers no second files folder here, so choosing the SD card
        // shows the error toast and keeps the path.
        assertEquals(fragment.getString(R.string.error_select_path), ShadowToast.getTextOfLatestToast());
        assertEquals(DEFAULT.getPath() + "/", text(fragment, R.id.userPath));

        fragment = open(TwoVolumes.class);
        choose(fragment, R.id.sdcard);
        // The SD card path is the second folder as given, with no trailing slash added, unlike
        // phone choices.
        assertEquals(new File(fragment.requireContext().getFilesDir(), "card").getPath(), text(fragment, R.id.userPath));
    }
}
