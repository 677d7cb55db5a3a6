package app.browser;

/** Where a download stands, in the order the downloads list names them. */
public enum DownloadStatus {
    /**
     * The ordinals follow this order, so moving an entry changes them.
     */
    COMPLETE, ERROR, CANCELLED, QUEUED, DOWNLOADING, PAUSED, NOT_QUEUED
}
