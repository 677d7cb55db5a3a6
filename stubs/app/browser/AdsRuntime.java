package app.browser;

import android.content.Context;

/**
 * Stand-in for the ads SDK's runtime that zzp.zzku() gives: the app
 * context, learnt from the first ad stand-in made with one, and the SDK version the app's ads
 * code passes everywhere.
 */
public final class AdsRuntime {
    public Context appContext;
    public String versionInfo = "204102000";

    public synchronized void attach(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
