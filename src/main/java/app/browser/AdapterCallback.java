package app.browser;

/** The downloads list's host as the adapter keeps it (DownloadsFragment). */
public interface AdapterCallback extends VideoListHost {
}
