package app.browser;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the ads SDK's client API. It comes from the ads services,
 * which are never on this device, so nothing here implements it.
 */
public interface AdClientApi {
    Object newAdLoaderBuilder(IObjectWrapper context, String adUnitId, AdRequestData request, int version);

    Object createSignalGenerator(IObjectWrapper context, AdapterCreator options, int version);

    Object createRewarded(IObjectWrapper context, String adUnitId, AdRequestParams request, int version);
}
