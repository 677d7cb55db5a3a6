package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.ImageActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * ImageActivity's banner load: when no ad comes, the banner, its container and the loading message go.
 */
public final class ImageAdListener extends AdListener {
    public final ImageActivity activity;

    public ImageAdListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // All three are hidden together, so no empty frame or loading text stays on screen.
        activity.bannerContainer.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.GONE);
        activity.adMessage.setVisibility(View.GONE);
    }
}
