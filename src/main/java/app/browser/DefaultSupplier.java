package app.browser;

/**
 * Supplies the shared instance from {@link InstanceHolder}.
 */
public final class DefaultSupplier implements ValueProvider {

	@Override
	public final Object get() {
		// Each call asks InstanceHolder again and keeps no copy of its own.
		return InstanceHolder.getInstance();
	}

}
