package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * VideoPlayActivity's banner load: when no ad comes, the banner, its container and the loading message go.
 */
public final class VideoPlayAdListener extends AdListener {
    public final VideoPlayActivity activity;

    public VideoPlayAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the empty ad area takes no space. Only failure is handled
        // here; on success the views stay as they are.
        activity.bannerContainer.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.GONE);
        activity.adMessage.setVisibility(View.GONE);
    }
}
