package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.VideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * VideoActivity's banner load: when no ad comes, the banner, its container and the loading message go.
 */
public final class VideoActivityAdListener extends AdListener {
    public final VideoActivity activity;

    public VideoActivityAdListener(VideoActivity activity) {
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
