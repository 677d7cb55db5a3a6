package com.google.android.gms.ads.internal;

import app.browser.AdsRuntime;

/**
 * Stand-in for the ads SDK's internal holder of its runtime (com.google.android.gms.ads.internal.zzp),
 * which app.browser.LoggingCallback reads through zzku().
 */
public final class zzp {
    public static final AdsRuntime runtime = new AdsRuntime();

    public static AdsRuntime zzku() {
        return runtime;
    }
}
