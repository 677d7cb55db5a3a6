package app.browser;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

/**
 * Stand-in for the ads SDK's remote creator: the real basement RemoteCreator
 * instantiates the creator class out of Google Play services' context. Play services are never
 * installed here, so getRemoteCreator fails with CreationException.
 */
public class RemoteObjectCreator extends RemoteCreator<Object> {
    public final String descriptor;

    public RemoteObjectCreator(String className, String descriptor) {
        super(className);
        this.descriptor = descriptor;
    }

    public Object getRemoteCreator(Context context) throws CreationException {
        try {
            return getRemoteCreatorInstance(context);
        } catch (RemoteCreatorException e) {
            throw new CreationException(e);
        }
    }

    /** The creator the binder holds in this process; binders of other processes have no proxy here. */
    @Override
    protected Object getRemoteCreator(IBinder binder) {
        return binder.queryLocalInterface(descriptor);
    }

    public static final class CreationException extends Exception {
        public CreationException(Throwable cause) {
            super(cause);
        }
    }
}
