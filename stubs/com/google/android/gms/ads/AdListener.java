package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener, the base of the app's ad listeners. The stand-ins
 * only ever call onAdFailedToLoad, on the main thread.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
