package app.browser;

/** The video last tapped on a mobile Facebook page; a new Facebook resource starts it over. */
public final class FacebookVideoState {
    /**
     * Volatile, so a write from the bridge's thread is seen on other threads; starts empty.
     */
    public static volatile String videoUrl = "";
}
