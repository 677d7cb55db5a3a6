package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** A page from the history opens again in a tab. */
public final class HistoryActionObserver implements Observer<String> {
    public final MainNavigateActivity activity;

    public HistoryActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        // It takes the same path as typed links, so the web screen comes up too.
        MainViewModel.of(activity).openUrl(value);
    }
}
