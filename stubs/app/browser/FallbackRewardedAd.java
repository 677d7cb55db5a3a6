package app.browser;

/** Stand-in for the ads SDK's local rewarded ad used when no client API or creator is there. */
public final class FallbackRewardedAd {
}
