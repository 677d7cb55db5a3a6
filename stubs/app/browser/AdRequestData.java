package app.browser;

/** Stand-in for the ads SDK's request that an ad loader builder is created with; nothing reads it here. */
public final class AdRequestData {
}
