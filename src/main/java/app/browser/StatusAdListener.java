package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Status_online's native-ad load: when no ad comes, its ad views (both banners and the "Ad" label) go.
 */
public final class StatusAdListener extends AdListener {
    public final Status_online activity;

    public StatusAdListener(Status_online activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // All three views are hidden, so a failed load leaves no empty ad frame or label behind.
        activity.fbNativeBanner.setVisibility(View.GONE);
        activity.googleNativeBanner.setVisibility(View.GONE);
        activity.adText.setVisibility(View.GONE);
    }
}
