package app.browser;

/** What shows where the downloads stand; told of every download event. */
public interface DownloadStatusView {
    /**
     * Runs on each download event.
     */
    void refresh();
}
