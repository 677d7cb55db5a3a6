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
		RemoteAdLoader.reportFallback(this.context, "rewarded");
		return new FallbackRewardedAd();
	}

	@Override
	public final Object createRewardedAd(RemoteAdFactory factory) {
		Context context = this.context;
		return factory.createRewarded(new WrappedObject(context), this.adUnitId, this.adRequest, 204102000);
	}

	@Override
	public final Object loadRemoteAd() {
		Context context = this.context;
		String str = this.adUnitId;
		AdRequestParams params = this.adRequest;
		WrappedObject wrappedContext = new WrappedObject<>(context);
		RewardedAdInterface rewardedAd;
		try {
			IBinder binder = ((RewardedAdCreatorInterface) GmsUtils.loadRemoteCreator(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl", RewardedCreatorFactory.INSTANCE)).createRewardedAd(wrappedContext, str, params, 204102000);
			if (binder == null) {
				rewardedAd = null;
			} else {
				IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
				if (queryLocalInterface instanceof RewardedAdInterface) {
					rewardedAd = (RewardedAdInterface) queryLocalInterface;
				} else {
					rewardedAd = new RewardedAdProxy(binder);
				}
			}
			return rewardedAd;
		} catch (RemoteLoadException | RemoteException e) {
			AdLogger.logError("#007 Could not call remote method.", e);
			return null;
		}
	}

	public RewardedAdCreator(RemoteAdLoader loader, Context context, String str, AdRequestParams params) {
		this.context = context;
		this.adUnitId = str;
		this.adRequest = params;
	}
}
