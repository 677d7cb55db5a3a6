/*
 * Writes the ads helpers' warnings to logcat under one tag; the two-argument form also logs the
 * throwable's stack trace.
 */
package app.browser;

import android.util.Log;

/** Logcat output of the ads helpers. */
public final class AdsLog {
    public static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
