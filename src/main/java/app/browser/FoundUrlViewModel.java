package app.browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tonyodev.fetch2.Fetch;

import java.io.File;
import java.util.List;
import java.util.Map;

/** What the found-videos dialog lists and does: the videos found in the page, and their downloads. */
public final class FoundUrlViewModel extends AndroidViewModel {
    /**
     * Shared with VideoStore, so every dialog sees the same found videos.
     */
    public final LiveData<Map<String, VideoInfo>> allUrls = VideoStore.found;
    /** Set when downloads were asked for and the download folder had no free space; the dialog sets it back. */
    public final MutableLiveData<Boolean> noFreeSpace = new MutableLiveData<>();
    /** Set once the videos asked for are handed to Fetch. */
    public final MutableLiveData<Boolean> resultData = new MutableLiveData<>();

    public FoundUrlViewModel(Application application) {
        super(application);
    }

    /** Downloads the videos into the settings' download folder. */
    public void download(List<VideoInfo> videos) {
        File folder = new File(new PathStore(getApplication()).get());
        // A folder that still does not exist reports 0 usable space, so it is refused the same way
        // as a full one.
        folder.mkdirs();
        // Only exactly zero free space counts as full.
        if (folder.getUsableSpace() == 0) {
            noFreeSpace.setValue(Boolean.TRUE);
            return;
        }
        Fetch fetch = DownloadsFragment.getFetch(getApplication());
        for (VideoInfo video : videos) {
            // Each file is named after its video, so two videos with the same name map to the same
            // path.
            fetch.enqueue(video.url, new File(folder, video.getName()).getPath());
        }
        // Set once every video is queued, not when the downloads finish.
        resultData.setValue(Boolean.TRUE);
    }
}
