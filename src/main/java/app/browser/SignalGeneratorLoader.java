/*
 * Creates a signal generator for a context and adapter options in the three ways AdCreatorCall
 * requires: remotely through a client API, locally through a dynamically loaded creator, and a
 * fallback that yields null.
 */
package app.browser;

import android.content.Context;
import android.os.RemoteException;

public final class SignalGeneratorLoader extends AdCreatorCall {

    public final Context context;
    public final AdapterCreator options;

    public SignalGeneratorLoader(Context context, AdapterCreator options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object createRemote(AdClientApi clientApi) {
        return clientApi.createSignalGenerator(new ObjectWrapper(this.context), this.options, 204102000);
    }

    @Override
    public final Object createLocal() {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        try {
            // Loads the creator class by name through RemoteLoader and passes the wrapped context,
            // options and the same version constant as createRemote.
            return ((SignalGeneratorCreator) RemoteLoader.loadCreator(this.context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", SignalCreatorFactory.INSTANCE)).newSignalGenerator(wrapper, this.options, 204102000);
        } catch (RemoteException | RemoteLoadException | NullPointerException e) {
            // Any load or remote failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final Object createFallback() {
        return null;
    }
}
