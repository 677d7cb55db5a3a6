package app.browser;

import android.net.Uri;

/** One download as the downloads list reads it: Fetch's download (the Fetch stand-in's DownloadTask is one). */
public abstract class DownloadInfo extends VideoItem {
    /** The path it is written to. */
    public abstract String getFile();

    public abstract Uri getFileUri();

    /**
     * The state it is in when read.
     */
    public abstract DownloadStatus getStatus();

    /** Percent done, -1 while its size is not known. */
    public abstract int getProgress();

    /** Why it failed, or null. */
    public abstract DownloadError getError();
}
