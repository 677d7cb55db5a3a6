package app.browser;

/** A downloads list host that can act on a row's download. */
public interface MainVideoListHost extends VideoListHost {
    /** What pauses a download, or null while there is no Fetch. */
    VideoActionHandler getActionHandler();
}
