package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.searchengine.SearchEngineActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * SearchEngineActivity's native-ad load: when no ad comes, its ad views (both banners and the "Ad" label) go.
 */
public final class SearchAdListener extends AdListener {
    public final SearchEngineActivity activity;

    public SearchAdListener(SearchEngineActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a failed load is handled here; a loaded ad is shown by SearchUnifiedAdListener.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the layout takes back the space these views held.
        activity.fbNativeBanner.setVisibility(View.GONE);
        activity.googleNativeBanner.setVisibility(View.GONE);
        activity.adText.setVisibility(View.GONE);
    }
}
