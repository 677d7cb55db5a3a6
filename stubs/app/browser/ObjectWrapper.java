package app.browser;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the SDKs' wrapper that hands a local object (the context) to a remote creator as a
 * binder: the real basement ObjectWrapper has no public constructor, so this is an IObjectWrapper
 * stub of its own. Its one field lets the real ObjectWrapper.unwrap give the object back.
 */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
