package app.browser;

import android.os.IBinder;

/** Stand-in for the ads SDK's proxy of an ad loader builder in another process. */
public final class AdLoaderBuilderProxy extends BinderProxyBase implements AdLoaderBuilder {

    public AdLoaderBuilderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }
}
