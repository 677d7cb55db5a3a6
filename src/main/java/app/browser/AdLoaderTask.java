/*
 * Gets an ad loader builder for a fixed context, ad unit id and request, in one of three ways. It
 * can ask a client API directly, fall back to a local builder after logging a "native_ad" event,
 * or go through the ads manager's remote creator. In the remote case the returned binder is turned
 * into a builder, and any failure leaves the result null.
 */
package app.browser;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Objects;

public final class AdLoaderTask extends AdClientCall {
    public final AdsManager adsManager;
    public final Context context;
    public final String adUnitId;
    public final AdRequestData adRequest;

    public AdLoaderTask(AdsManager adsManager, Context context, String adUnitId, AdRequestData adRequest) {
        this.adsManager = adsManager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
    }

    @Override
    public final Object createAdLoader(AdClientApi clientApi) {
        return clientApi.newAdLoaderBuilder(new ObjectWrapper(this.context), this.adUnitId, this.adRequest, 204102000);
    }

    @Override
    public final Object createNativeAd() {
        AdsManager.logEvent(this.context, "native_ad");
        return new FallbackAdLoaderBuilder();
    }

    @Override
    public final Object createAdLoaderBuilder() {
        RemoteObjectCreator creator = this.adsManager.adLoaderBuilderCreator;
        Objects.requireNonNull(creator);
        AdLoaderBuilder builder = null;
        try {
            ObjectWrapper<Context> wrapper = new ObjectWrapper<>(context);
            IBinder binder = ((AdLoaderBuilderCreator) creator.getRemoteCreator(context)).newAdLoaderBuilder(wrapper, adUnitId, adRequest, 204102000);
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                // If the binder lives in this process, queryLocalInterface gives the real
                // implementation; otherwise a proxy forwards calls across the binder.
                builder = localInterface instanceof AdLoaderBuilder ? (AdLoaderBuilder) localInterface : new AdLoaderBuilderProxy(binder);
            }
        } catch (RemoteException | RemoteObjectCreator.CreationException e) {
            // Remote and creation failures are logged, not rethrown, so callers must handle a null
            // return.
            AdsLog.warn("Could not create remote builder for AdLoader.", e);
        }
        return builder;
    }
}
