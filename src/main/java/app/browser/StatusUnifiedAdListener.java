package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Status_online's native ad, once loaded: its banner shows in place of the "Ad" label.
 */
public final class StatusUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Status_online activity;

    public StatusUnifiedAdListener(Status_online activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Only the Google banner is made visible; the other banner keeps whatever visibility it
        // had.
        activity.googleNativeBanner.setVisibility(View.VISIBLE);
        // The label goes once a real ad fills the space.
        activity.adText.setVisibility(View.GONE);
    }
}
