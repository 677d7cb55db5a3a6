package app.browser;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzb;

/**
 * Stand-in for the ads SDK's base of binder proxies: the real basement proxy base (internal.common.zzb)
 * under the names the proxies call.
 */
public class BinderProxyBase extends zzb {

    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel obtainRequest() {
        return a_();
    }

    /** Sends the request (recycled after) and gives the reply, its exception already read. */
    public final Parcel transact(int code, Parcel request) {
        try {
            return zza(code, request);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
