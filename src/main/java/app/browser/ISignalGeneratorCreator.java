package app.browser;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that returns the created generator as a raw IBinder.
 */
public interface ISignalGeneratorCreator extends IInterface {
    IBinder createSignalGenerator(IWrappedObject wrapper, String name, AdapterCreator adapterCreator, int version);
}
