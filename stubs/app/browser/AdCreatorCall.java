package app.browser;

/**
 * Stand-in for the ads SDK's task that gets a signal generator by one of three paths: through
 * the client API, from the creator loaded by name, or the fallback.
 */
public abstract class AdCreatorCall {
    public abstract Object createRemote(AdClientApi clientApi);

    public abstract Object createLocal();

    public abstract Object createFallback();
}
