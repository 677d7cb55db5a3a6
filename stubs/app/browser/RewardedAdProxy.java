package app.browser;

import android.os.IBinder;

/** Stand-in for the ads SDK's proxy of a rewarded ad in another process. */
public final class RewardedAdProxy extends BinderProxyBase implements RewardedAdInterface {

    public RewardedAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }
}
