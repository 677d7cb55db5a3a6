package app.browser;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the ads SDK's binder interface of the remote ad loader builder creator. */
public interface AdLoaderBuilderCreator extends IInterface {
    IBinder newAdLoaderBuilder(IObjectWrapper context, String adUnitId, AdRequestData request, int version) throws RemoteException;
}
