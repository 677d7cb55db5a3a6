package app.browser;

import android.net.Uri;

import java.io.File;

/** Stand-in for Fetch2's Download, as app.browser names it: one download of a url into a file. */
public final class DownloadTask extends DownloadInfo {
    public final String url;
    public final String file;
    public volatile long downloaded;
    public volatile long total = -1;
    public volatile DownloadStatus status = DownloadStatus.NOT_QUEUED;
    public volatile DownloadError error;

    public DownloadTask(String url, String file) {
        // One id for one url into one file, so enqueueing it again names the same download
        this.id = (url + file).hashCode();
        this.url = url;
        this.file = file;
    }

    public Uri getOutputUri() {
        return getFileUri();
    }

    @Override
    public Uri getFileUri() {
        return Uri.fromFile(new File(file));
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public DownloadStatus getStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        long size = total;
        return size > 0 ? (int) (downloaded * 100 / size) : -1;
    }

    @Override
    public DownloadError getError() {
        return error;
    }
}
