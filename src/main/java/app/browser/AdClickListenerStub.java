package app.browser;

import android.os.Parcel;

public final class AdClickListenerStub extends BinderStub implements ClickListenerBinder {
	public final ClickCallback listener;

	public AdClickListenerStub(ClickCallback callback) {
		super("com.google.android.gms.ads.internal.client.IAdClickListener");
		this.listener = callback;
	}

	@Override
	public final void onAdClicked() {
		this.listener.onAdClicked();
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
		if (i != 1) {
			return false;
		}
		onAdClicked();
		parcel2.writeNoException();
		return true;
	}
}
