package app.browser;

import com.brirenex.freevideo.videodownloader.SplashActivity;
import com.google.android.gms.ads.AdListener;

/**
 * The splash's interstitial load. The splash only keeps the ad for the main menu to show, and its
 * timeout opens the main menu whether or not one came, so no result changes anything here.
 */
public final class InterstitialListener extends AdListener {
    public final SplashActivity activity;

    /**
     * No callback is overridden, so every load result falls to AdListener's empty defaults.
     */
    public InterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }
}
