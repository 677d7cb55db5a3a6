/*
 * Binder stub registered under the IAdClickListener descriptor that forwards incoming click calls
 * to the ClickCallback given at construction.
 */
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
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		// Only transaction code 1 is handled. Any other code returns false so the call counts as
		// unhandled. Code 1 runs the callback and writes an empty, no-exception reply.
		if (code != 1) {
			return false;
		}
		onAdClicked();
		reply.writeNoException();
		return true;
	}
}
