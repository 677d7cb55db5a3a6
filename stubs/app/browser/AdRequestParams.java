package app.browser;

/** Stand-in for the ads SDK's request that a rewarded ad is created with; nothing reads it here. */
public final class AdRequestParams {
}
