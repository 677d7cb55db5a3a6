package app.browser;

/**
 * Keeps the one shared instance that DefaultSupplier hands out.
 */
public final class InstanceHolder {
    /**
     * Made when the class loads, so every caller gets the same object.
     */
    private static final InstanceHolder INSTANCE = new InstanceHolder();

    public static InstanceHolder getInstance() {
        return INSTANCE;
    }
}
