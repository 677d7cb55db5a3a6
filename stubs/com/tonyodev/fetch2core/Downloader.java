package com.tonyodev.fetch2core;

import java.io.File;
import java.io.IOException;

/** Stand-in for Fetch2's Downloader (served by no registry here): what fetches one file. */
public interface Downloader {
    enum FileDownloaderType { SEQUENTIAL, PARALLEL }

    interface Progress {
        void onProgress(long downloaded, long total);
    }

    /** Writes the url's body into the file, telling progress as it goes (total -1 if unknown). */
    void download(String url, File file, Progress progress) throws IOException;
}
