package app.browser;

/** Stand-in for Fetch2's Error, as app.browser names it: why a download failed. */
public final class DownloadError {
    public final ErrorDetails.Info info;

    public DownloadError(String message) {
        this.info = new ErrorDetails.Info(message);
    }
}
