package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.MyVideoActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * MyVideoActivity's native ad, once loaded: its banner shows in place of the "Ad" label.
 */
public final class VideoUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MyVideoActivity activity;

    public VideoUnifiedAdListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The banner shows only once an ad has loaded; on failure VideoAdListener hides it.
        activity.googleNativeBanner.setVisibility(View.VISIBLE);
        activity.adText.setVisibility(View.GONE);
    }
}
