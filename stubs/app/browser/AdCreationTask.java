package app.browser;

/**
 * Stand-in for the ads SDK's task that gets a rewarded ad by one of three paths: the local
 * fallback, through the client API, or from the remote creator.
 */
public abstract class AdCreationTask {
    public abstract Object createFallback();

    public abstract Object createRewardedAd(AdClientApi clientApi);

    public abstract Object loadRemoteAd();
}
