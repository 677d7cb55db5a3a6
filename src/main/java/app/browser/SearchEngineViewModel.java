package app.browser;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** The search-engine screen's choice: the engine in use, and a new one kept for good. */
public final class SearchEngineViewModel extends AndroidViewModel {
    public final SearchEngines searchEngines;
    public SearchEngine engine;

    public SearchEngineViewModel(Application application) {
        super(application);
        searchEngines = new SearchEngines(application);
        engine = searchEngines.get();
    }

    public void setEngine(EngineType type) {
        searchEngines.set(type);
        // apply updates the in-memory preferences at once, so get already returns the new type.
        engine = searchEngines.get();
    }
}
