package app.browser;

import android.app.Activity;
import android.view.View;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The banner load of SelectedImageActivity and VideoActivitywp: when no ad comes, the banner, its
 * container and the loading message go (both layouts give them the same ids).
 */
public final class BannerAdListener extends AdListener {
    public final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only failure is handled, so a loaded ad leaves the container and message showing.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // All three ids must exist in the activity's layout. Otherwise findViewById gives null and
        // this line throws.
        for (int id : new int[]{R.id.banner_container, R.id.adView, R.id.txtMessageAds}) {
            activity.findViewById(id).setVisibility(View.GONE);
        }
    }
}
