package app.browser;

import android.util.Log;

/**
 * Stand-in for the Firebase measurement SDK's owner of the measurement service: its tasks
 * load the service from the measurement module, which is never on this device, so the service
 * stays unset and the load errors go to Logcat.
 */
public final class AppMeasurement {
    public final String tag;
    public MeasurementService service;

    public AppMeasurement(String tag) {
        this.tag = tag;
    }

    /** An app id and an origin are passed on to the service only when both are given. */
    public static boolean isAppIdValid(String appId, String origin) {
        return appId != null && !appId.isEmpty() && origin != null && !origin.isEmpty();
    }

    /** The flags steer the SDK's own error handling; this stand-in logs every error alike. */
    public void logError(Exception error, boolean flag, boolean flag2) {
        Log.w("AppMeasurement", tag + ": measurement error", error);
    }
}
