package app.browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** What the settings show and change: the search engine in use and the download folder. */
public final class SettingsViewModel extends AndroidViewModel {
    public final SearchEngines searchEngines;
    public final PathStore pathStore;

    public SettingsViewModel(Application application) {
        super(application);
        // Each view model makes its own SearchEngines, and all read one preference file named
        // after the package.
        searchEngines = new SearchEngines(application);
        pathStore = new PathStore(application);
    }

    public void setPath(String path) {
        // Only the download folder is set here; the engine changes through SearchEngineViewModel.
        pathStore.set(path);
    }
}
