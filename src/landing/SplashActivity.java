package com.brirenex.freevideo.videodownloader;

import com.google.android.gms.ads.InterstitialAd;

import app.browser.BaseActivity;

/**
 * Landing placeholder (GAPS.md, landing step by step), not the app's splash screen: the real
 * SplashActivity.java stays on the excludes list until Main_act_first builds, yet Status_online
 * reads its interstitial. This holds that one member. Delete this file (and the src/landing
 * source root in the pom) when SplashActivity.java comes off the excludes list.
 */
public class SplashActivity extends BaseActivity {
    public static final boolean LANDING_PLACEHOLDER = true;
    public static InterstitialAd interstitialAd;
}
