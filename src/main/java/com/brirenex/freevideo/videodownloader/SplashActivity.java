/*
 * Splash screen that preloads the interstitial Main_act_first later shows, then moves on after six
 * seconds. launchMainActivity is the only way forward: it starts Main_act_first at most once and
 * does nothing while paused. If the timer fires while the screen is paused, onResume tries again
 * two seconds after returning. adShown, when true, keeps the timer from launching.
 */
package com.brirenex.freevideo.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.downloadallvideos.freevideodownloader.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.browser.AppUtils;
import app.browser.BaseActivity;
import app.browser.InterstitialListener;

public class SplashActivity extends BaseActivity {
    /**
     * Static so Main_act_first can still reach it after this activity has finished.
     */
    public static InterstitialAd interstitialAd;
    public boolean adShown = false;
    public boolean launchedMain = false;
    public boolean paused = false;
    public boolean timeoutReached = false;

    public SplashActivity() {
        // A Handler is created on the constructing thread but not kept
        new Handler();
    }

    /**
     * Back is ignored, so the splash can't be left before the launch.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTraceElements[i].toString();
        }
        setContentView(R.layout.splash_activ);

        // adStatus is true for the splash's lifetime and is set back to false in
        // launchMainActivity.
        AppUtils.adStatus = true;
        if (Status_online.analytics == null) {
            Status_online.analytics = FirebaseAnalytics.getInstance(this);
        }
        Bundle eventParameters = new Bundle();
        Status_online.analytics.logEvent("splash_act_oncreate", eventParameters);
        AppUtils.adFlag = false;

        interstitialAd = new InterstitialAd(SplashActivity.this);

        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new InterstitialListener(SplashActivity.this));


        // after 6s, launch the main activity unless an ad is being shown
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                timeoutReached = true;
                if (!adShown) {
                    launchMainActivity(SplashActivity.this);
                }
            }
        }, 6000);
    }

    public static void launchMainActivity(SplashActivity splashAct) {
        // Each resume after the timeout posts another attempt, but launchedMain limits the start
        // to one.
        if (!splashAct.launchedMain && !splashAct.paused) {
            AppUtils.adStatus = false;
            splashAct.launchedMain = true;
            Intent intent = new Intent(splashAct, Main_act_first.class);
            splashAct.startActivity(intent);
            splashAct.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While this is true, a pending timer or retry does nothing, and timeoutReached lets
        // onResume schedule the retry.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
        if (this.timeoutReached) {
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    launchMainActivity(SplashActivity.this);
                }
            }, 2000);
        }
    }
}
