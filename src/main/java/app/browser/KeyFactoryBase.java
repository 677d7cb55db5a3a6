package app.browser;

import java.security.GeneralSecurityException;

/**
 * Base of the factories that turn a stored key of one message class into a primitive.
 */
public abstract class KeyFactoryBase {
    public final Class keyClass;

    public KeyFactoryBase(Class keyClass) {
        this.keyClass = keyClass;
    }

    /**
     * Turns a stored key of keyClass into its primitive; failures surface as
     * GeneralSecurityException.
     */
    public abstract Object createPrimitive(Object key) throws GeneralSecurityException;
}
