/*
 * On each broadcast, re-reads Fetch's downloads through the activity's DownloadViewModel, whose
 * LiveData then feeds DownloadsObserver. The intent's contents are not read.
 */
package browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** ACTION_UPDATE_DATA: the downloads are read from Fetch again. */
public final class NavigationReceiver extends BroadcastReceiver {
    public final MainNavigateActivity activity;

    public NavigationReceiver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ViewModelProvider returns the activity's existing model, so the reload reaches the
        // LiveData already observed.
        new ViewModelProvider(activity).get(DownloadViewModel.class).load();
    }
}
