package app.browser;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

/**
 * Stand-in for the ads SDK's base of binder stubs: the real basement stub base (internal.common.zza),
 * which checks the interface token, hands each call on to dispatchTransaction.
 */
public abstract class BinderStub extends zza {

    public BinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    /** Answers one call; false when the code is not this interface's. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
