package app.browser;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the Firebase measurement SDK's binder interface of the measurement service. */
public interface MeasurementService extends IInterface {
    void initialize(IObjectWrapper context, ServiceParams params, IInterface callback) throws RemoteException;
}
