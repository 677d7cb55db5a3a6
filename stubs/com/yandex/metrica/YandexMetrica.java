package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/** Stand-in for Yandex Metrica (served by no registry here): it only writes to Logcat. */
public final class YandexMetrica {
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("YandexMetrica", "activated for key " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i("YandexMetrica", "activity auto tracking on for " + application.getPackageName());
    }
}
