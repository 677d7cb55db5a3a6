package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

/** Stand-in for Fetch2's FetchConfiguration and its Builder. */
public final class FetchConfiguration {
    public String namespace = "fetch";
    public int concurrentLimit = 1;
    public Downloader httpDownloader = new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.SEQUENTIAL);
    public FetchNotificationManager notificationManager;
    public Context context;

    public static final class Builder {
        public final FetchConfiguration configuration = new FetchConfiguration();

        /** The context names the app whose store keeps a closed namespace's downloads; each download is written to the file its request names. */
        public Builder(Context context) {
            configuration.context = context;
        }

        public Builder setNamespace(String namespace) {
            configuration.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            configuration.concurrentLimit = limit;
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            configuration.httpDownloader = downloader;
            return this;
        }

        public Builder setNotificationManager(FetchNotificationManager manager) {
            configuration.notificationManager = manager;
            return this;
        }

        /**
         * Every call returns the builder's own object, so later setters still change it, unlike
         * Fetch2, whose build makes a new configuration.
         */
        public FetchConfiguration build() {
            return configuration;
        }
    }
}
