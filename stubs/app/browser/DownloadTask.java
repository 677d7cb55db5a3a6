package app.browser;

import android.net.Uri;

import java.io.File;

/** Stand-in for Fetch2's Download, as app.browser names it: one download of a url into a file. */
public final class DownloadTask {
    public final int id;
    public final String url;
    public final String file;
    public volatile long downloaded;
    public volatile long total = -1;

    public DownloadTask(String url, String file) {
        // One id for one url into one file, so enqueueing it again names the same download
        this.id = (url + file).hashCode();
        this.url = url;
        this.file = file;
    }

    public Uri getOutputUri() {
        return Uri.fromFile(new File(file));
    }
}
