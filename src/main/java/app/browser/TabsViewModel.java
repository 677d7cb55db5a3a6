package app.browser;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The open tabs, the tab picked on the tabs screen, and the videos found for the tab shown (the
 * found-videos dialog lists them; another tab's page finds none for it).
 */
public final class TabsViewModel extends ViewModel {
    public final MediatorLiveData<List<TabData>> tabList = new MediatorLiveData<>();
    public final MutableLiveData<TabData> tabAction = new MutableLiveData<>();
    /** A tab's page changed its address or title. */
    public final MutableLiveData<TabInfo> tabInfoChanges = new MutableLiveData<>();
    public final VideoStore<String> videos = VideoStore.found;
    /** The tab shown; its page's scripts call in on their own thread. */
    public volatile String currentId;

    public TabsViewModel() {
        // Starts as an empty list, never null, so addTab can always copy it.
        tabList.setValue(new ArrayList<>());
        // The tab list shows the pages' new addresses and titles
        tabList.addSource(tabInfoChanges, info -> tabList.setValue(tabList.getValue()));
    }

    /** A new tab opens, and is shown. */
    public void addTab(TabData tab) {
        // A copy is changed and set, so observers get a new list and the old one stays as it was.
        List<TabData> tabs = new ArrayList<>(tabList.getValue());
        tabs.add(tab);
        tabList.setValue(tabs);
        select(tab.id);
    }

    /** Another tab is shown: the videos found are now its page's. */
    public void select(String id) {
        // Selecting the tab already shown keeps its videos.
        if (!id.equals(currentId)) {
            videos.clear();
        }
        currentId = id;
    }

    /** Videos are kept for the tab shown, and for pages of no tab (id null). */
    public boolean canDetect(String id) {
        // A null id always passes, so pages not tied to a tab keep their videos.
        return id == null || id.equals(currentId);
    }
}
