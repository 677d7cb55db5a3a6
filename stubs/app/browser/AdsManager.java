package app.browser;

import android.content.Context;

/**
 * Stand-in for the ads SDK's manager of the ad creation tasks: it holds the
 * remote creator of ad loader builders and logs when a task falls back to its local object.
 */
public final class AdsManager {
    public RemoteObjectCreator adLoaderBuilderCreator = new RemoteObjectCreator(
            "com.google.android.gms.ads.AdLoaderBuilderCreatorImpl",
            "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");

    public static void logEvent(Context context, String event) {
        AdsLog.warn("Using the local fallback for " + event);
    }
}
