package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.MyVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * MyVideoActivity's native-ad load: when no ad comes, its ad views (both banners and the "Ad" label) go.
 */
public final class VideoAdListener extends AdListener {
    public final MyVideoActivity activity;

    public VideoAdListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the empty ad area takes no space. Only failure is handled
        // here; on success the views stay as they are.
        activity.fbNativeBanner.setVisibility(View.GONE);
        activity.googleNativeBanner.setVisibility(View.GONE);
        activity.adText.setVisibility(View.GONE);
    }
}
