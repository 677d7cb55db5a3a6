package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Fetch2's HttpUrlConnectionDownloader: fetches a file over HttpURLConnection in one
 * stream, whichever file downloader type it is given.
 */
public class HttpUrlConnectionDownloader implements Downloader {
    /**
     * The download method never reads this type and always fetches the file as a single stream; in
     * Fetch2, PARALLEL has a file fetched as several parts at once, while SEQUENTIAL fetches it in
     * one piece.
     */
    public final FileDownloaderType fileDownloaderType;

    public HttpUrlConnectionDownloader(FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public void download(String url, File file, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = connection.getContentLengthLong();
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long told = 0;
                long toldDone = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException("download stopped");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // At most about four progress reports a second, so the main thread keeps up
                    long now = System.currentTimeMillis();
                    if (now - told >= 250) {
                        told = now;
                        toldDone = done;
                        progress.onProgress(done, total);
                    }
                }
                if (done != toldDone || total < 0) {
                    progress.onProgress(done, total < 0 ? done : total);
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
