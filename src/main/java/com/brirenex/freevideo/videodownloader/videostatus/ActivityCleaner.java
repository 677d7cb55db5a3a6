package com.brirenex.freevideo.videodownloader.videostatus;

import android.app.Activity;

/**
 * Back on VideoActivity: ends the screen that shows the current pager.
 */
public final class ActivityCleaner {
    public static void handleBack() {
        // Nothing to end without a pager; the pager's context must be an Activity.
        if (VideoActivity.pagerView != null) {
            ((Activity) VideoActivity.pagerView.getContext()).finish();
        }
    }
}
