package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzp;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. No ad is ever served: loadAd reports no fill on
 * the main thread to the listener set by then, isLoaded stays false and show does nothing.
 */
public final class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
        zzp.zzku().attach(context);
    }

    public void setAdUnitId(String adUnitId) {
        // The id can be set twice here; the SDK throws IllegalStateException on a second call.
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Read at delivery, as callers may set the listener just after loadAd.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
