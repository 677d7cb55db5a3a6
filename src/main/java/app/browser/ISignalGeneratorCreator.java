/*
 * Binder interface with one call that builds a signal generator and returns it as an IBinder.
 */
package app.browser;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ISignalGeneratorCreator extends IInterface {
    IBinder createSignalGenerator(IObjectWrapper wrapper, String name, AdapterCreator adapterCreator, int version);
}
