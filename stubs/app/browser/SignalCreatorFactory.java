package app.browser;

import android.os.IBinder;

/** Stand-in for the ads SDK's factory that gives the signal generator creator a loaded binder holds. */
public enum SignalCreatorFactory implements RemoteLoader.Factory {
    INSTANCE;

    @Override
    public Object fromBinder(IBinder binder) {
        return binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }
}
