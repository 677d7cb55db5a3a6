/*
 * Checks the splash screen's timing under Robolectric's paused main looper. The launcher intent
 * must resolve to SplashActivity, which starts Main_act_first and finishes six seconds after
 * creation, even when back is pressed. A pause that spans the timeout delays the start until two
 * seconds after resume, and a later pause and resume does not start it a second time. Time moves
 * only through idle(). started() removes the next started-activity intent, so each check sees only
 * what was started since the previous one.
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch);

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theLauncherOpensTheSplashWhichOpensTheMainMenuAfterSixSeconds() {
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // created is read before setup because setup itself advances the looper clock. Idling to
        // created + 5999 therefore stops one millisecond short of six seconds wherever setup left
        // the clock; if setup used 16 ms, the call idles 5983 ms.
        long created = SystemClock.uptimeMillis();
        // Back is pressed at once, and the checks at 5999 ms show it neither finishes the screen
        // nor starts the menu early.
        splash.setup().get().onBackPressed();
        // Showing the window takes a frame of the clock
        idle(created + 5999 - SystemClock.uptimeMillis());
        assertNull(started());
        assertFalse(splash.get().isFinishing());
        idle(100);
        assertEquals(Main_act_first.class.getName(), started());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void pausedAtTheTimeoutItOpensTheMainMenuTwoSecondsAfterComingBackAndOnlyOnce() {
        splash.setup().pause();
        idle(7000);
        assertNull(started());
        // While paused past the timeout nothing started, so the two-second wait counts from this
        // resume.
        splash.resume();
        idle(1999);
        assertNull(started());
        idle(1);
        assertEquals(Main_act_first.class.getName(), started());
        // started() already removed the one intent, so a null here means no second start.
        splash.pause().resume();
        idle(3000);
        assertNull(started());
    }
}
