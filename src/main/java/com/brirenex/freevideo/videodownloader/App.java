/*
 * Android application class that stores itself in a static field as soon as it is constructed, so
 * getInstance and getAppContext can serve code that has no Context. On attach it hands itself to
 * BaseContextInstaller. On create it fills the shared bundle and the analytics handle in
 * Status_online, runs AppInitializer, activates Yandex metrics and checks the cache directory, in
 * that order.
 */
package com.brirenex.freevideo.videodownloader;

import android.content.Context;
import android.os.Bundle;

import com.brirenex.freevideo.videodownloader.videostatus.Status_online;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.io.File;

import app.browser.AppInitializer;
import app.browser.BaseApplication;
import app.browser.BaseContextInstaller;
import app.browser.NullChecks;

public final class App extends BaseApplication {



    /**
     * The system constructs the application before calling attachBaseContext or onCreate, so
     * instance is set before either of them runs.
     */
    public App(){
        App.instance=this;
    }

    public static App instance;
    /**
     * Set partway through onCreate, so unlike instance it is still null during attachBaseContext.
     */
    public static App appInstance;

    public static final App getInstance(){
        if(App.instance==null){
            NullChecks.fail();
            throw null;
        }else{
            return App.instance;
        }
    }

    /**
     * getApplicationContext delegates to the attached base context, so this only works once
     * attachBaseContext has run.
     */
    public static final Context getAppContext() {
        if(App.instance==null){
            NullChecks.fail();
            throw null;
        }else{
            Context context=App.instance.getApplicationContext();
            NullChecks.checkExpression(context, "instance!!.applicationContext");
            return context;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextInstaller.install(this);
    }


    public static Bundle sharedBundle;


    /**
     * Fails through NullChecks when the cache directory reports no parent path.
     */
    public final void ensureCacheDir() {
        File cacheDirectory = getCacheDir();
        NullChecks.checkExpression(cacheDirectory, "cacheDirectory");
        String parent = cacheDirectory.getParent();
        if (parent == null) {
            NullChecks.fail();
            throw null;
        }
        new File(parent);
    }


    public final void initMetrica()
    {
        // App key for the Yandex SDK
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").build();

        YandexMetrica.activate(getAppContext(), config);
        // Track activities automatically
        YandexMetrica.enableActivityAutoTracking(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        sharedBundle = new Bundle();
        Status_online.analytics = FirebaseAnalytics.getInstance(this);
        appInstance=App.this;
        AppInitializer.init(this);
        initMetrica();
        ensureCacheDir();
    }

}
