package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.internal.zzp;

/**
 * Stand-in for Google Mobile Ads' banner AdView: a plain view. No ad is ever served, so loadAd
 * reports a failed load (no fill) to the listener on the main thread.
 */
public final class AdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
        zzp.zzku().attach(context);
    }

    public void setAdUnitId(String adUnitId) {
        // The id can be set again here; the SDK throws IllegalStateException on a second call.
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** No ad was loaded and nothing refreshes, so there is nothing to release. */
    public void destroy() {
    }
}
