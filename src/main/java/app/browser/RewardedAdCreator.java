/*
 * Creates a rewarded ad in one of three ways. createFallback logs a rewarded event and returns a
 * local fallback ad. createRewardedAd goes through a supplied client API. loadRemoteAd goes
 * through a remotely loaded creator class. Both creation paths pass the stored context, ad unit id
 * and request, along with the same constant.
 */
package app.browser;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class RewardedAdCreator extends AdCreationTask {
	public final String adUnitId;
	public final AdRequestParams adRequest;
	public final Context context;

	@Override
	public final Object createFallback() {
		AdsManager.logEvent(this.context, "rewarded");
		return new FallbackRewardedAd();
	}

	@Override
	public final Object createRewardedAd(AdClientApi factory) {
		return factory.createRewarded(new ObjectWrapper(this.context), this.adUnitId, this.adRequest, 204102000);
	}

	@Override
	public final Object loadRemoteAd() {
		Context context = this.context;
		// The context is wrapped in an ObjectWrapper before it crosses the binder boundary to the
		// remote creator.
		ObjectWrapper wrappedContext = new ObjectWrapper<>(context);
		RewardedAdInterface rewardedAd;
		try {
			IBinder binder = ((RewardedAdCreatorInterface) RemoteLoader.loadCreator(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl", RewardedCreatorFactory.INSTANCE)).createRewardedAd(wrappedContext, this.adUnitId, this.adRequest, 204102000);
			// A null binder from the creator yields null rather than a proxy.
			if (binder == null) {
				rewardedAd = null;
			} else {
				IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
				// A same-process implementation is used directly. Otherwise calls go through a
				// RewardedAdProxy over the binder.
				if (queryLocalInterface instanceof RewardedAdInterface) {
					rewardedAd = (RewardedAdInterface) queryLocalInterface;
				} else {
					rewardedAd = new RewardedAdProxy(binder);
				}
			}
			return rewardedAd;
		} catch (RemoteLoadException | RemoteException e) {
			AdsLog.warn("#007 Could not call remote method.", e);
			return null;
		}
	}

	public RewardedAdCreator(AdsManager loader, Context context, String adUnitId, AdRequestParams params) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.adRequest = params;
	}
}
