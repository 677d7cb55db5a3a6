package app.browser;

/**
 * Creates a new instance on each call.
 */
public final class ObjectProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
