package app.browser;

/**
 * Stand-in for the ads SDK's click callback that an ad-click listener binder tells; the ads
 * stand-in's AdListener is one, as the app's ad listeners extend it.
 */
public interface ClickCallback {
    void onAdClicked();
}
