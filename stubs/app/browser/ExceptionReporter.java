package app.browser;

import android.content.Context;

/**
 * Stand-in for the ads SDK's exception reporter: its report server is never
 * there, so a report goes to Logcat with the tag it is filed under.
 */
public final class ExceptionReporter {
    public final Context context;
    public final String versionInfo;

    public ExceptionReporter(Context context, String versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static ExceptionReporter forContext(Context context, String versionInfo) {
        return new ExceptionReporter(context, versionInfo);
    }

    public void report(Throwable error, String tag) {
        AdsLog.warn("Reported under " + tag + " (ads " + versionInfo + ")", error);
    }
}
