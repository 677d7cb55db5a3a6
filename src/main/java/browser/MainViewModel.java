package browser;

import android.app.Application;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.brirenex.freevideo.videodownloader.db.DownloadVideoDatabase;
import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.browser.HistoryDao;
import app.browser.PathStore;
import app.browser.SocialItem;
import app.browser.TabData;
import app.browser.VideoInfo;

/**
 * The browser screen's state: the screen shown, the open tabs, the title, and the actions its
 * parts post for the activity (each observed by the observer of the same name).
 */
public final class MainViewModel extends AndroidViewModel {
    /** The screens, with the bottom bar's item each one lights. */
    public enum Screen {
        /**
         * Each screen lights a different item: NavigationListener maps an item back to every
         * screen that has it.
         */
        NEW_TAB_OR_HISTORY(NavigateWidget.TabState.CREATE_TAB_OR_HISTORY),
        WEB(NavigateWidget.TabState.WEB),
        TABS(NavigateWidget.TabState.PAGES),
        DOWNLOAD(NavigateWidget.TabState.FOLDER),
        OPTIONS(NavigateWidget.TabState.OPTIONS);

        public final NavigateWidget.TabState tabState;

        Screen(NavigateWidget.TabState tabState) {
            this.tabState = tabState;
        }
    }

    /** Where the browser keeps its pages: the app's database. */
    public static final class Repository {
        public final HistoryDao dao;

        public Repository(Application application) {
            // The database is built only when none exists, so every model shares one; Room opens
            // it at the first query.
            if (DownloadVideoDatabase.instance == null) {
                // Only the 52 to 53 step has a migration.
                DownloadVideoDatabase.instance = Room.databaseBuilder(application, DownloadVideoDatabase.class, "videos.db")
                        .addMigrations(DownloadVideoDatabase.MIGRATION_52_53)
                        .addCallback(DownloadVideoDatabase.callback)
                        .build();
            }
            dao = DownloadVideoDatabase.instance.historyDao();
        }
    }

    /**
     * The browser starts on the new-tab screen.
     */
    public final MutableLiveData<Screen> screen = new MutableLiveData<>(Screen.NEW_TAB_OR_HISTORY);
    /** The bottom bar and the web container follow the screen under these names. */
    public final LiveData<Screen> tabState = screen;
    /**
     * The same object as screen, not a copy: one setValue reaches the observers of all three.
     */
    public final LiveData<Screen> browserState = screen;
    /** The screen the tabs screen was opened from, where back and up return. */
    public final MutableLiveData<Screen> previousScreen = new MutableLiveData<>();
    public final MutableLiveData<List<TabData>> tabs = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> currentUrl = new MutableLiveData<>();
    /**
     * The same object as currentUrl.
     */
    public final MutableLiveData<String> url = currentUrl;

    /** A URL to show in a tab, and the same URL handed on to the web container. */
    public final MutableLiveData<String> webAction = new MutableLiveData<>();
    public final MutableLiveData<String> browserAction = new MutableLiveData<>();
    /** The tab picked on the tabs screen. */
    public final MutableLiveData<TabData> tabAction = new MutableLiveData<>();
    /** A page visited before, to open again. */
    public final MutableLiveData<String> historyAction = new MutableLiveData<>();
    /**
     * The actions are set with setValue: only the latest is kept, and an observer that starts
     * later receives that one too.
     */
    public final MutableLiveData<Boolean> dialogAction = new MutableLiveData<>();
    public final MutableLiveData<VideoInfo> downloadAction = new MutableLiveData<>();
    public final MutableLiveData<String> messageAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pageAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> menuAction = new MutableLiveData<>();
    public final MutableLiveData<Uri> viewAction = new MutableLiveData<>();
    public final MutableLiveData<Runnable> backgroundAction = new MutableLiveData<>();

    /** The new-tab screen's shortcut grid: the sites the page scripts know. */
    public final List<SocialItem> shortcuts = Arrays.asList(
            new SocialItem("Facebook", "https://m.facebook.com"),
            new SocialItem("Dailymotion", "https://www.dailymotion.com"),
            new SocialItem("Vimeo", "https://vimeo.com"),
            new SocialItem("Mashable", "https://mashable.com"));

    /**
     * Built in the constructor, before anything can query the history.
     */
    public final Repository repository;
    /** Makes the settings' download folder ready, off the main thread. */
    public final Thread initializer;

    public MainViewModel(Application application) {
        super(application);
        repository = new Repository(application);
        // The folder path is read once, when the model is made.
        PathStore paths = new PathStore(application);
        // Created but not started: the folder is made only once something calls start(), and a
        // Thread can start only once. mkdirs also makes missing parents.
        initializer = new Thread(() -> new File(paths.get()).mkdirs());
    }

    /** The activity's model, for the parts it hands itself to. */
    public static MainViewModel of(FragmentActivity activity) {
        // Keyed by the activity, so the activity and every part it passes itself to share one
        // instance, which survives recreation.
        return new ViewModelProvider(activity).get(MainViewModel.class);
    }

    public void setScreen(Screen next) {
        // The screen is saved only when entering TABS from another screen; setScreen never clears
        // it.
        if (next == Screen.TABS && screen.getValue() != Screen.TABS) {
            previousScreen.setValue(screen.getValue());
        }
        // previousScreen is set first, so observers of the screen already see where it came from.
        screen.setValue(next);
    }

    /** Shows the URL in a tab on the web screen. */
    public void openUrl(String link) {
        // WebActionObserver then switches to the web screen and calls loadUrl.
        webAction.setValue(link);
    }

    /** Hands the URL to the web container, which shows it in a tab. */
    public void loadUrl(String link) {
        // Only the web container acts on this; openUrl also switches the screen.
        browserAction.setValue(link);
    }
}
