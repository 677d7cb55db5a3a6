/*
 * Checks that the App the test host creates is the static instance, and that onCreate on a new App
 * sets the analytics, the shared bundle and the context held by zzp.zzku().
 */
package com.brirenex.freevideo.videodownloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.google.android.gms.ads.internal.zzp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void theApplicationTheHostCreatesSetsUpAnalyticsAndInitializersBeforeAnyScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertSame(app, App.appInstance);
        assertNotNull(App.getAppContext());

        // What onCreate sets up, seen from a start with none of it yet
        Status_online.analytics = null;
        App.sharedBundle = null;
        zzp.zzku().appContext = null;
        App fresh = new App();
        // The base context is attached first because onCreate works through it.
        fresh.attachBaseContext(app.getBaseContext());
        fresh.onCreate();
        assertNotNull(Status_online.analytics);
        assertNotNull(App.sharedBundle);
        assertNotNull(zzp.zzku().appContext);
    }
}
