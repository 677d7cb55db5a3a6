package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.Main_act_first;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The main menu's native-ad load: when no ad comes, the large slot goes and the banner layout
 * shows, as when ads are off.
 */
public final class AdLoaderListener extends AdListener {
    public final Main_act_first activity;

    public AdLoaderListener(Main_act_first activity) {
        this.activity = activity;
    }

    /**
     * Only failure is handled, so a loaded ad leaves both views as they are.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The empty large slot goes before the banner layout is shown.
        activity.bigAdContainer.setVisibility(View.GONE);
        activity.adBannerLayout.setVisibility(View.VISIBLE);
    }
}
