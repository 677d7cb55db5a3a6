package app.browser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The tab the web container shows. */
public final class SessionViewModel extends ViewModel {
    /**
     * Holds no value until set, so observers get nothing before the first tab.
     */
    public final MutableLiveData<TabContainer> currentTab = new MutableLiveData<>();
}
