package app.browser;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for the ads SDK's parcel helper that binder proxies write their arguments with. */
public final class ParcelHelper {

    /** Writes the interface's binder, or null for no interface. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
