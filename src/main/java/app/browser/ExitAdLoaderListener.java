package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.Main_act_first;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The exit dialog's native-ad load: when no ad comes, the dialog's ad slot goes.
 */
public final class ExitAdLoaderListener extends AdListener {
    public final Main_act_first activity;

    public ExitAdLoaderListener(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Hiding the slot keeps the dialog from showing an empty ad space when no ad comes.
        activity.exitAdPlaceholder.setVisibility(View.GONE);
    }
}
