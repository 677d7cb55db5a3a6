package app.browser;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the ads SDK's binder interface of the remote rewarded ad creator. */
public interface RewardedAdCreatorInterface extends IInterface {
    IBinder createRewardedAd(IObjectWrapper context, String adUnitId, AdRequestParams request, int version) throws RemoteException;
}
