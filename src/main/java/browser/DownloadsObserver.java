/*
 * Copies each download list from DownloadViewModel into the downloads adapter as VIDEO items. When
 * the activity returns no adapter, the list is dropped.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

import java.util.List;

import app.browser.DownloadItemContainer;
import app.browser.DownloadTask;
import app.browser.VideoListAdapter;

/** The downloads Fetch holds reach the downloads list, when it is shown. */
public final class DownloadsObserver implements Observer<List<DownloadTask>> {
    public final MainNavigateActivity activity;

    public DownloadsObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DownloadTask> value) {
        VideoListAdapter list = activity.getDownloadListView();
        if (list != null) {
            // Each download goes through addOrUpdateItem, with false for every item. Nothing here
            // removes items, so a download missing from a new list is not taken out.
            for (DownloadTask download : value) {
                list.addOrUpdateItem(new DownloadItemContainer(download, DownloadItemContainer.Type.VIDEO), false);
            }
        }
    }
}
