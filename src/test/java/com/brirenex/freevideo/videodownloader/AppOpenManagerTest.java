/*
 * Tests AppOpenManager through real activity lifecycles. It follows the activity in front and asks
 * for a new app-open ad, with a new load callback, each time the app returns to the foreground. At
 * that point it shows a held ad over the front activity, but shows none once the exit screen's yes
 * was pressed, and it drops an ad that fails to show. Setup resets the process lifecycle owner,
 * which outlives each test, and teardown clears the static ad and flags the tests share.
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.browser.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    final List<Activity> shownOn = new ArrayList<>();

    /**
     * ProcessLifecycleOwner outlives each test's app: put it back in a new process's state, no
     * activity started. Robolectric installs no provider of the manifest: install lifecycle-process's.
     */
    @Before
    public void freshProcess() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        for (String field : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            // Counters go to 0 and both sent flags to true, so that the first activity start in a
            // test is seen as the process coming to the foreground.
            ReflectionHelpers.setField(owner, field, field.endsWith("Sent") ? (Object) true : 0);
        }
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void clear() {
        // These statics outlive the test, so a held ad or a set flag would leak into the next one.
        AppOpenManager.appOpenAd = null;
        AppUtils.isExiting = false;
        AppUtils.isPaused = false;
    }

    /** The app goes to the background: ProcessLifecycleOwner tells it a little later. */
    static void background(ActivityController<?> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner sends its stop only after a posted delay, which one second of
        // looper time covers; without it the next start would not count as a return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void followsTheCurrentActivityAsksForAnAdAtEachStartAndShowsNoneAfterTheExitChoice() {
        AppOpenManager manager = new AppOpenManager(App.instance);
        ActivityController<MainActy> menu = Robolectric.buildActivity(MainActy.class).setup();
        assertSame(menu.get(), manager.currentActivity);
        // Keeping the first callback lets the test show that a later start made a new ad request.
        AppOpenAd.AppOpenAdLoadCallback first = manager.loadCallback;
        assertNotNull(first);
        background(menu);
        menu.restart().resume();
        assertNotSame(first, manager.loadCallback);

        // An ad held (the stand-in never serves one) shows over the activity in front at the next start
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                shownOn.add(activity);
            }
        };
        background(menu);
        menu.restart().resume();
        assertTrue(shownOn.contains(menu.get()));

        ActivityController<FinishLastActivity> exit = Robolectric.buildActivity(FinishLastActivity.class).setup();
        assertSame(exit.get(), manager.currentActivity);
        // Yes sets AppUtils.isExiting, after which the return to the menu below must show nothing.
        exit.get().yesButton.performClick();
        background(menu);
        background(exit);
        // Counting only after both screens are in the background isolates any show made by the
        // next start.
        int shown = shownOn.size();
        menu.restart().resume();
        assertEquals(shown, shownOn.size());
    }

    @Test
    public void anAdThatFailsToShowIsDroppedAndANewOneAskedFor() {
        AppOpenManager manager = new AppOpenManager(App.instance);
        ActivityController<MainActy> menu = Robolectric.buildActivity(MainActy.class).setup();
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                // The ad reports a failure to show at once, which must clear it and start a new
                // load.
                callback.onAdFailedToShowFullScreenContent(LoadAdError.noFill());
            }
        };
        AppOpenAd.AppOpenAdLoadCallback first = manager.loadCallback;
        background(menu);
        menu.restart().resume();
        assertNull(AppOpenManager.appOpenAd);
        assertNotSame(first, manager.loadCallback);
    }
}
