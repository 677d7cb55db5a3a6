package app.browser;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A worker thread of the web container, with its queue of pending items and the main thread's handler for answers. */
public final class QueueHandlerThread<T> extends HandlerThread {
    public final Handler responseHandler;
    /**
     * Shared by the worker and main threads; ConcurrentHashMap refuses null keys and values.
     */
    public final Map<Object, T> pendingItems = new ConcurrentHashMap<>();
    /**
     * Null until onLooperPrepared runs on the worker thread; volatile so other threads see it once
     * set.
     */
    public volatile Handler workerHandler;
    public QueueCallback callback;

    public QueueHandlerThread(Handler responseHandler) {
        super("QueueHandlerThread");
        this.responseHandler = responseHandler;
    }

    @Override
    protected void onLooperPrepared() {
        workerHandler = new Handler(getLooper());
    }
}
