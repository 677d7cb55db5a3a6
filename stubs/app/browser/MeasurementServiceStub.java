package app.browser;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Firebase measurement SDK's stub of the measurement service binder. */
public final class MeasurementServiceStub {

    /** The service the binder holds in this process; binders of other processes have no proxy here. */
    public static MeasurementService asInterface(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.measurement.internal.IAppMeasurementDynamiteService");
        return local instanceof MeasurementService ? (MeasurementService) local : null;
    }
}
