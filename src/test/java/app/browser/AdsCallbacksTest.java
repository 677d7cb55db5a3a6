/*
 * Tests two ad callbacks. LoggingCallback logs a failure under AdsLog.TAG with its label and the
 * throwable. DialogDismissTask closes a shown dialog, cancels its timer and, when given an
 * overlay, finishes the overlay's activity. dismissWith shows a dialog on a fully set-up activity,
 * runs the task directly and drains the main looper before the assertions. cancelled finds out
 * whether a Timer was cancelled by trying to use it.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.internal.overlay.zze;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsCallbacksTest {
    /**
     * Built through create, start and resume, so dialogs can be shown on it and its finishing
     * state can be read.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loggingCallbackReportsTheFailureWithItsTag() {
        IllegalStateException failure = new IllegalStateException("no fill");
        new LoggingCallback("native-load").onFailure(failure);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(AdsLog.TAG);
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).msg.contains("native-load"));
        assertSame(failure, logged.get(0).throwable);
    }

    private AlertDialog dismissWith(Timer timer, zze overlay) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Loading ad").show();
        // Runs the task on the test thread directly instead of through the timer.
        new DialogDismissTask(dialog, timer, overlay).run();
        // Drains the main looper so that any work the task posted runs before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Timer.schedule throws IllegalStateException once the timer is cancelled, which gives true;
     * otherwise a no-op task is booked for one second later and false is returned.
     */
    private static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void dismissTaskDismissesCancelsAndClosesTheOverlay() {
        Timer timer = new Timer();
        assertFalse(dismissWith(timer, new zze(activity)).isShowing());
        assertTrue(cancelled(timer));
        // Given the overlay, the task also finishes the activity the overlay wraps.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissTaskWithoutOverlayLeavesTheActivity() {
        Timer timer = new Timer();
        assertFalse(dismissWith(timer, null).isShowing());
        assertTrue(cancelled(timer));
        // Without an overlay the activity keeps running.
        assertFalse(activity.isFinishing());
    }
}
