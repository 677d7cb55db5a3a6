package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.StoryActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * StoryActivity's native ad, once loaded: its banner shows in place of the "Ad" label.
 */
public final class NativeAdCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final StoryActivity activity;

    public NativeAdCallback(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Only the views' visibility changes here; the loaded ad is neither stored nor bound to a
        // view in this callback.
        activity.googleNativeBanner.setVisibility(View.VISIBLE);
        activity.adTextView.setVisibility(View.GONE);
    }
}
