/*
 * Holds Fetch's download list in LiveData. load runs once when the model is created and again on
 * each call, such as NavigationReceiver's.
 */
package browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.browser.DownloadTask;
import app.browser.DownloadsFragment;

/** The downloads the browser's Fetch holds. */
public final class DownloadViewModel extends AndroidViewModel {
    public final MutableLiveData<List<DownloadTask>> downloads = new MutableLiveData<>();

    public DownloadViewModel(Application application) {
        super(application);
        load();
    }

    public void load() {
        // LiveData.setValue must be called on the main thread, so load must be too.
        downloads.setValue(DownloadsFragment.getFetch(getApplication()).getDownloads());
    }
}
