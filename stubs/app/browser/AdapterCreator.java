package app.browser;

import android.os.IInterface;

/** Stand-in for the ads SDK's binder interface of the mediation adapter creator handed to a signal generator. */
public interface AdapterCreator extends IInterface {
}
