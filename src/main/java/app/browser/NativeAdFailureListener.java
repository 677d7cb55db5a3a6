package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.StoryActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * StoryActivity's native-ad load: when no ad comes, its ad views (both banners and the "Ad" label) go.
 */
public final class NativeAdFailureListener extends AdListener {
    public final StoryActivity activity;

    public NativeAdFailureListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // All three go, fbNativeBanner included, so no part of the ad area stays on screen after a
        // failed load.
        activity.fbNativeBanner.setVisibility(View.GONE);
        activity.googleNativeBanner.setVisibility(View.GONE);
        activity.adTextView.setVisibility(View.GONE);
    }
}
