/*
 * Turns each VideoInfo posted on downloadAction into a Fetch download, saved at a path that joins
 * the PathStore folder with the video's name.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

import java.io.File;

import app.browser.DownloadsFragment;
import app.browser.PathStore;
import app.browser.VideoInfo;

/** A found video to download: Fetch saves it in the settings' download folder. */
public final class DownloadActionObserver implements Observer<VideoInfo> {
    public final MainNavigateActivity activity;

    public DownloadActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(VideoInfo value) {
        // The folder is read again on every post, so a folder changed in the settings applies to
        // the next download.
        String folder = new PathStore(activity).get();
        DownloadsFragment.getFetch(activity).enqueue(value.url, new File(folder, value.getName()).getPath());
    }
}
