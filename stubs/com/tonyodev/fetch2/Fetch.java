package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import app.browser.AbstractDownloadCallback;
import app.browser.DownloadError;
import app.browser.DownloadStatus;
import app.browser.DownloadTask;

/**
 * Stand-in for Fetch2's Fetch (served by no registry here): a small real downloader. Each
 * enqueued url is written into its file on a background thread, at most the configured number at
 * once, and the listeners hear of it (queued, start, progress, complete, error, pause, resume,
 * remove) on the main thread. Like Fetch's namespaces, one open instance per namespace holds its
 * downloads and listeners: getInstance gives it to every screen until it is closed. What it held
 * then stays, as in Fetch2's own store, for the app's next instance of the namespace, without its
 * listeners; a download under way stops and is kept paused. A paused or retried download starts
 * over from the beginning of its file.
 */
public final class Fetch {
    public static final Map<String, Fetch> open = new HashMap<>();
    /** What closed instances held, by their app's store (its database path for the namespace). */
    public static final Map<String, List<DownloadTask>> kept = new HashMap<>();

    public final FetchConfiguration configuration;
    public final List<AbstractDownloadCallback> listeners = new CopyOnWriteArrayList<>();
    public final List<DownloadTask> downloads = new CopyOnWriteArrayList<>();
    public final Map<Integer, Future<?>> running = new ConcurrentHashMap<>();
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

    public static synchronized Fetch getInstance(FetchConfiguration configuration) {
        Fetch fetch = open.get(configuration.namespace);
        if (fetch == null) {
            fetch = new Fetch(configuration);
            fetch.downloads.addAll(kept.getOrDefault(fetch.store(), new ArrayList<>()));
            open.put(configuration.namespace, fetch);
        }
        return fetch;
    }

    public void addListener(AbstractDownloadCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(AbstractDownloadCallback listener) {
        listeners.remove(listener);
    }

    /** Queues the download of the url into the file; the same url and file again start it over. */
    public DownloadTask enqueue(String url, String file) {
        DownloadTask task = new DownloadTask(url, file);
        DownloadTask old = find(task.id);
        if (old != null) {
            stop(old);
            downloads.remove(old);
        }
        downloads.add(task);
        start(task);
        return task;
    }

    public List<DownloadTask> getDownloads() {
        return new ArrayList<>(downloads);
    }

    public void pause(int id) {
        DownloadTask task = find(id);
        if (task != null && (task.status == DownloadStatus.QUEUED || task.status == DownloadStatus.DOWNLOADING)) {
            task.status = DownloadStatus.PAUSED;
            stop(task);
            tell(task, listener -> listener.onPause(task));
        }
    }

    public void resume(int id) {
        DownloadTask task = find(id);
        if (task != null && task.status == DownloadStatus.PAUSED) {
            tell(task, listener -> listener.onResume(task));
            // This starts over from byte zero, unlike Fetch2, which can resume from the bytes
            // already written.
            start(task);
        }
    }

    /** Starts a failed or cancelled download again. */
    public void retry(int id) {
        DownloadTask task = find(id);
        if (task != null && (task.status == DownloadStatus.ERROR || task.status == DownloadStatus.CANCELLED)) {
            start(task);
        }
    }

    /** Stops the download, forgets it and deletes its file. */
    public void delete(int id) {
        DownloadTask task = find(id);
        if (task != null) {
            stop(task);
            downloads.remove(task);
            new File(task.file).delete();
            tell(task, listener -> listener.onRemove(task));
        }
    }

    public DownloadTask find(int id) {
        for (DownloadTask task : downloads) {
            if (task.id == id) {
                return task;
            }
        }
        return null;
    }

    public void start(DownloadTask task) {
        task.status = DownloadStatus.QUEUED;
        task.error = null;
        tell(task, listener -> listener.onStatusChanged(task, false));
        running.put(task.id, executor.submit(() -> run(task)));
    }

    /** A stopped download's thread sees its status changed and tells nothing more. */
    public void stop(DownloadTask task) {
        Future<?> future = running.remove(task.id);
        if (future != null) {
            future.cancel(true);
        }
    }

    public void run(DownloadTask task) {
        synchronized (task) {
            if (task.status != DownloadStatus.QUEUED) {
                return;
            }
            task.status = DownloadStatus.DOWNLOADING;
        }
        tell(task, listener -> listener.onStart(task));
        try {
            configuration.httpDownloader.download(task.url, new File(task.file), (downloaded, total) -> {
                task.downloaded = downloaded;
                task.total = total;
                tell(task, listener -> listener.onProgress(task, downloaded, total));
            });
            if (finish(task, DownloadStatus.COMPLETE)) {
                tell(task, listener -> listener.onComplete(task));
            }
        } catch (IOException e) {
            if (finish(task, DownloadStatus.ERROR)) {
                task.error = new DownloadError(String.valueOf(e.getMessage()));
                tell(task, listener -> listener.onError(task, task.error, e));
            }
        }
    }

    public boolean finish(DownloadTask task, DownloadStatus status) {
        synchronized (task) {
            if (task.status != DownloadStatus.DOWNLOADING || !downloads.contains(task)) {
                return false;
            }
            task.status = status;
            return true;
        }
    }

    /** Stops the downloads under way, keeping them paused with the rest; nothing is told after this. */
    public void close() {
        for (DownloadTask task : downloads) {
            synchronized (task) {
                if (task.status == DownloadStatus.QUEUED || task.status == DownloadStatus.DOWNLOADING) {
                    task.status = DownloadStatus.PAUSED;
                }
            }
        }
        synchronized (Fetch.class) {
            if (open.remove(configuration.namespace, this)) {
                // This is held only in memory, so unlike Fetch2's database it is lost once the
                // process ends.
                kept.put(store(), downloads);
            }
        }
        closed = true;
        executor.shutdownNow();
    }

    public String store() {
        return configuration.context.getDatabasePath(configuration.namespace).getPath();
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
