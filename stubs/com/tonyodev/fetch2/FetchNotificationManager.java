package com.tonyodev.fetch2;

import app.browser.DownloadTask;

/** Stand-in for Fetch2's notification manager: told of every download event, on the main thread. */
public interface FetchNotificationManager {
    void postDownloadUpdate(DownloadTask download);
}
