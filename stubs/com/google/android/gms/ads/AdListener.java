package com.google.android.gms.ads;

import app.browser.ClickCallback;

/**
 * Stand-in for Google Mobile Ads' AdListener, the base of the app's ad listeners. The stand-ins
 * only ever call onAdFailedToLoad, on the main thread. It is the click callback that an ad-click
 * listener binder tells (app.browser.AdClickListenerStub).
 */
public abstract class AdListener implements ClickCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
    }
}
