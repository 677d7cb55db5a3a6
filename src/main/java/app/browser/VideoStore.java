package app.browser;

import androidx.lifecycle.LiveData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Found videos by key, in the order found, observed as a map. Puts may come from any thread: the
 * page's script bridge calls in on its own.
 */
public final class VideoStore<K> extends LiveData<Map<K, VideoInfo>> {
    /** The one store: the browser puts the videos of the page shown here, the found-videos dialog lists them. */
    public static final VideoStore<String> found = new VideoStore<>();

    public final Map<K, VideoInfo> videos = new LinkedHashMap<>();

    public synchronized void put(K key, VideoInfo video) {
        // A key already present keeps its first place in the order; only its value changes.
        videos.put(key, video);
        // A copy is posted so observers never see the map change under them. Quick puts may merge
        // into one delivered value.
        postValue(new LinkedHashMap<>(videos));
    }

    public synchronized void clear() {
        videos.clear();
        postValue(new LinkedHashMap<>(videos));
    }
}
