package app.browser;

import android.os.IBinder;

/** Stand-in for the ads SDK's factory that gives the rewarded ad creator a loaded binder holds. */
public enum RewardedCreatorFactory implements RemoteLoader.Factory {
    INSTANCE;

    @Override
    public Object fromBinder(IBinder binder) {
        return binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }
}
