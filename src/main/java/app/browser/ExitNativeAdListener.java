package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.Main_act_first;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The exit dialog's native ad, once loaded: kept, and the dialog's ad slot shows.
 */
public final class ExitNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Main_act_first activity;

    public ExitNativeAdListener(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The ad is kept on the activity before the slot shows, so whatever fills the slot can
        // already read it. A later load replaces it.
        activity.exitNativeAd = ad;
        activity.exitAdPlaceholder.setVisibility(View.VISIBLE);
    }
}
