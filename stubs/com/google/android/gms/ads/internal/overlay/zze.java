package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's overlay of an activity (com.google.android.gms.ads.internal.overlay.zze)
 * that app.browser.DialogDismissTask closes: closing finishes the activity on its UI thread.
 */
public final class zze {
    public final Activity activity;

    public zze(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.runOnUiThread(activity::finish);
    }
}
