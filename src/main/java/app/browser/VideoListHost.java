package app.browser;

/** What the downloads list reports to; DownloadsFragment is the one host. */
public interface VideoListHost {
}
