package app.browser;

import android.content.Context;

import com.google.android.gms.ads.internal.zzp;

/**
 * Starts the app-wide services before any screen opens: the ads SDK's runtime learns the
 * application context, which its plumbing (LoggingCallback's reports) reads.
 */
public final class AppInitializer {
    /**
     * Must run before any LoggingCallback report, since those reports read the context attached
     * here.
     */
    public static void init(Context context) {
        zzp.zzku().attach(context);
    }
}
