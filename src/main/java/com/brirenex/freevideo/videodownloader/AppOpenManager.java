/*
 * Shows an app-open ad each time the whole app comes back to the foreground, and keeps one ad
 * loaded in between. Per-activity callbacks record the activity to show the ad over. Process
 * lifecycle events drive the rest: ON_START shows a loaded ad and asks for the next one, and
 * ON_PAUSE copies the exit flag into AppUtils.isPaused. The static appOpenAd holds at most one
 * ready ad; the load callback fills it, and the show callbacks clear it once it is dismissed or
 * fails to show.
 */
package com.brirenex.freevideo.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.browser.AppUtils;
import app.browser.TextConcatenator;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every manager instance shares the loaded ad and the showing flag.
     */
    public static AppOpenAd appOpenAd = null;
    public static boolean isShowing = false;

    public final App app;
    public Activity currentActivity;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Both observers are registered here, so the manager receives events as soon as it is
     * constructed with the application.
     */
    public AppOpenManager(App app) {

        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {


        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {

            appOpenAd = ad;
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
            loadAdError.getMessage();

        }
    }

    /**
     * Requests a portrait ad only when none is held. While an ad is showing appOpenAd is still
     * set, so the call made right after show does not start a second load.
     */
    public void loadAd() {

        TextConcatenator.start("........appOpenAd ::: ").append(appOpenAd).toString();

        if (appOpenAd == null) {

            loadCallback = new AppOpenLoadCallback();
            AdRequest request =new AdRequest.Builder().build();


            AppOpenAd.load(app, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        TextConcatenator.start("...onStart......appOpenAd ::: ").append(appOpenAd).toString();

        // Nothing is shown while another ad is up, before any ad has loaded, or after onPause has
        // set isPaused.
        if (!isShowing && appOpenAd != null && !AppUtils.isPaused) {

            appOpenAd.show(currentActivity, new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {

                    AppOpenManager.appOpenAd = null;
                    isShowing = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    adError.getMessage();
                    // The broken ad is dropped, so loadAd requests a fresh one, and a later ad may
                    // show again.
                    AppOpenManager.appOpenAd = null;
                    isShowing = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {

                    // A failure to show after showing began clears isShowing again.
                    isShowing = true;
                }
            });

        }


        loadAd();

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Once the exit screen sets AppUtils.isExiting, each process pause leaves isPaused true,
        // which stops onStart from showing an ad; otherwise the flag is cleared.
        if (AppUtils.isExiting) {
            AppUtils.isPaused = true;
        } else {
            AppUtils.isPaused = false;
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one, and set again on the
        // next start or resume.
        currentActivity = null;

    }
}
