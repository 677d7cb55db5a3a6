/*
 * Binder proxy whose createSettingManager writes the wrapper and client SDK version into a request
 * parcel, sends transaction 1, and returns the binder read from the reply.
 */
package app.browser;

import android.os.IBinder;
import android.os.Parcel;

/** Binder proxy for the mobile ads setting manager creator. */
public final class SettingManagerCreatorProxy extends BinderProxyBase implements MobileAdsSettingManagerCreator {

	public SettingManagerCreatorProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
	}

	@Override
	public final IBinder createSettingManager(ObjectWrapper wrapper, int clientSdkVersion) {
		Parcel parcel = obtainRequest();
		ParcelHelper.writeInterface(parcel, wrapper);
		parcel.writeInt(clientSdkVersion);
		Parcel result = transact(1, parcel);
		IBinder binder = result.readStrongBinder();
		// The reply is recycled only after the binder has been read from it.
		result.recycle();
		return binder;
	}
}
