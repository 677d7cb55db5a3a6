package app.browser;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the ads SDK's binder interface of an ad-click listener. */
public interface ClickListenerBinder extends IInterface {
    void onAdClicked() throws RemoteException;
}
