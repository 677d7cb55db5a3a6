package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.Main_act_first;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The main menu's native ad, once loaded: kept, and its large slot shows.
 */
public final class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Main_act_first activity;

    public NativeAdListener(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Kept on the activity so later code can reach it; each new load overwrites the ad held
        // before.
        activity.nativeAd = ad;
        activity.bigAdContainer.setVisibility(View.VISIBLE);
    }
}
