package app.browser;

/**
 * Stand-in for Fetch2's AbstractFetchListener, as app.browser names it: a Fetch listener whose
 * callbacks all do nothing until overridden. Fetch calls them on the main thread.
 */
public abstract class AbstractDownloadCallback {
    /** Told when a download is queued, with the flag false. */
    public void onStatusChanged(DownloadTask download, boolean finishing) {
    }

    public void onStart(DownloadTask download) {
    }

    public void onProgress(DownloadTask download, long completed, long total) {
    }

    public void onComplete(DownloadTask download) {
    }

    public void onError(DownloadTask download, DownloadError error, Throwable throwable) {
    }

    public void onPause(DownloadTask download) {
    }

    public void onResume(DownloadTask download) {
    }

    public void onCancel(DownloadTask download) {
    }

    public void onStop(DownloadTask download) {
    }

    public void onRemove(DownloadTask download) {
    }
}
