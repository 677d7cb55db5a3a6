package app.browser;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Stand-in for the ads SDK's loader of creators by class name: the real
 * basement DynamiteModule loads the ads module and instantiates the class in it. No ads module is
 * on this device, so loading fails with RemoteLoadException.
 */
public final class RemoteLoader {
    public static final String ADS_MODULE = "com.google.android.gms.ads.dynamite";

    /** Turns the binder of an instantiated creator class into the creator. */
    public interface Factory {
        Object fromBinder(IBinder binder);
    }

    public static Object loadCreator(Context context, String className, Factory factory) throws RemoteLoadException {
        try {
            return factory.fromBinder(DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, ADS_MODULE).instantiate(className));
        } catch (DynamiteModule.LoadingException e) {
            throw new RemoteLoadException(e);
        }
    }
}
