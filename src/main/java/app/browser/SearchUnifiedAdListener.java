package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.searchengine.SearchEngineActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * SearchEngineActivity's native ad, once loaded: its banner shows in place of the "Ad" label.
 */
public final class SearchUnifiedAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SearchEngineActivity activity;

    public SearchUnifiedAdListener(SearchEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Only the native banner is shown; the other banner keeps whatever visibility it had.
        activity.googleNativeBanner.setVisibility(View.VISIBLE);
        // GONE, so the banner takes the label's space.
        activity.adText.setVisibility(View.GONE);
    }
}
