package app.browser;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads videos' first frames on its own thread (message what 0, one per target) and hands each to
 * the listener on the response handler's thread, unless the target was asked for another URL meanwhile.
 */
public final class ThumbnailDownloader<T> extends HandlerThread {
    public final Handler responseHandler;
    public final Map<T, String> pendingRequests = new ConcurrentHashMap<>();
    public ThumbnailReadyListener listener;
    public Handler handler;

    public ThumbnailDownloader(Handler responseHandler) {
        super("ThumbnailDownloader");
        this.responseHandler = responseHandler;
    }

    /** Waits for the thread's looper, then makes the handler that takes requests. */
    @Override
    public synchronized Looper getLooper() {
        // Blocks until the thread's looper exists; null if the thread is not alive.
        Looper looper = super.getLooper();
        // Made at most once, under this method's lock.
        if (handler == null && looper != null) {
            handler = new Handler(looper, this::load);
        }
        return looper;
    }

    public void queueThumbnail(T target, String url) {
        // A newer request for the same target replaces its URL; an older queued message then loads
        // the newer URL.
        pendingRequests.put(target, url);
        // handler is set only once getLooper has run, so that call must come first.
        handler.obtainMessage(0, target).sendToTarget();
    }

    @SuppressWarnings("unchecked")
    public boolean load(Message message) {
        T target = (T) message.obj;
        String url = pendingRequests.get(target);
        // No entry: this target's frame was already delivered by an earlier message.
        if (url == null) {
            return true;
        }
        Bitmap frame = null;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            // The map form accepts network URLs; the empty map sends no extra headers.
            retriever.setDataSource(url, new HashMap<>());
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException | IOException e) {
            // Not a video it can read: the row keeps its placeholder
        }
        // Copied into a final local so the lambda below can capture it.
        Bitmap thumbnail = frame;
        responseHandler.post(() -> {
            // Checked on the response thread: a target asked for another URL meanwhile drops this
            // stale frame.
            if (url.equals(pendingRequests.get(target))) {
                pendingRequests.remove(target);
                listener.onThumbnailReady(target, thumbnail);
            }
        });
        // True marks the message handled, so nothing else processes it.
        return true;
    }
}
