package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.browser.AbstractDownloadCallback;
import app.browser.DownloadError;
import app.browser.DownloadTask;

/**
 * Stand-in for Fetch2's Fetch (served by no registry here): a small real downloader. Each
 * enqueued url is written into its file on a background thread, at most the configured number at
 * once, and the listeners hear of it (queued, start, progress, complete, error) on the main thread.
 */
public final class Fetch {
    public final FetchConfiguration configuration;
    public final List<AbstractDownloadCallback> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor;
    public volatile boolean closed;

    public Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), runnable -> {
            Thread thread = new Thread(runnable, "fetch-" + configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public void addListener(AbstractDownloadCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(AbstractDownloadCallback listener) {
        listeners.remove(listener);
    }

    /** Queues the download of the url into the file. */
    public DownloadTask enqueue(String url, String file) {
        DownloadTask task = new DownloadTask(url, file);
        tell(task, listener -> listener.onStatusChanged(task, false));
        executor.execute(() -> {
            tell(task, listener -> listener.onStart(task));
            try {
                configuration.httpDownloader.download(url, new File(file), (downloaded, total) -> {
                    task.downloaded = downloaded;
                    task.total = total;
                    tell(task, listener -> listener.onProgress(task, downloaded, total));
                });
                tell(task, listener -> listener.onComplete(task));
            } catch (IOException e) {
                DownloadError error = new DownloadError(String.valueOf(e.getMessage()));
                tell(task, listener -> listener.onError(task, error, e));
            }
        });
        return task;
    }

    /** Stops the downloads under way; nothing is told after this. */
    public void close() {
        closed = true;
        executor.shutdownNow();
    }

    public void tell(DownloadTask task, Consumer<AbstractDownloadCallback> event) {
        mainHandler.post(() -> {
            if (closed) {
                return;
            }
            for (AbstractDownloadCallback listener : listeners) {
                event.accept(listener);
            }
            if (configuration.notificationManager != null) {
                configuration.notificationManager.postDownloadUpdate(task);
            }
        });
    }
}
