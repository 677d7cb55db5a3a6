package app.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/** What the web container's pages found: the videos of the tab shown. */
public final class DataViewModel extends ViewModel {
    /**
     * Every instance shares VideoStore.found, so each sees the same videos.
     */
    public final LiveData<Map<String, VideoInfo>> dataState = VideoStore.found;
}
