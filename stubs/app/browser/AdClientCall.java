package app.browser;

/**
 * Stand-in for the ads SDK's task that gets an ad loader builder by one of three paths: through
 * the client API, as the local fallback, or from the remote creator.
 */
public abstract class AdClientCall {
    public abstract Object createAdLoader(AdClientApi clientApi);

    public abstract Object createNativeAd();

    public abstract Object createAdLoaderBuilder();
}
