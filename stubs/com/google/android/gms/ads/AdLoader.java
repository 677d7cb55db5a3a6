package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.internal.zzp;

/**
 * Stand-in for Google Mobile Ads' AdLoader of native ads. No ad is ever served: loadAd reports no
 * fill to the ad listener on the main thread, and the native-ad listener is never called.
 */
public final class AdLoader {
    public final AdListener adListener;

    public AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static final class Builder {
        public final String adUnitId;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            zzp.zzku().attach(context);
            this.adUnitId = adUnitId;
        }

        /**
         * Ignores the listener, which the SDK calls with each native ad it loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
