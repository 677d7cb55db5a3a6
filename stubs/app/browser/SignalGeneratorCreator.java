package app.browser;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the ads SDK's binder interface of the signal generator creator. */
public interface SignalGeneratorCreator extends IInterface {
    IBinder newSignalGenerator(IObjectWrapper context, AdapterCreator options, int version) throws RemoteException;
}
