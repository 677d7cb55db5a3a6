package app.browser;

/** Stand-in for the ads SDK's local ad loader builder used when no client API or creator is there. */
public final class FallbackAdLoaderBuilder {
}
