package com.brirenex.freevideo.videodownloader.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.browser.AppUtils;
import app.browser.CategoryVideosFragment;
import stubserver.StubApiServer;

/** The app's URLs on the stub server, its folders in this test's storage; waiting for network work. */
public final class StubSupport {
    public static String pointAppAtStub() throws IOException {
        String base = StubApiServer.start();
        AppUtils.videoBaseUrl = base;
        AppUtils.videoStatusBaseUrl = base;
        AppUtils.tokenUrl = base + "token";
        AppUtils.categoryUrl = base + "catlist";
        AppUtils.downloadDir = new File(Environment.getExternalStorageDirectory(), "Download/VideoDownloader/VideoStatus");
        AppUtils.videoDirectory = AppUtils.downloadDir;
        CategoryVideosFragment.listUrl = null;
        return base;
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
