package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** The toolbar's up arrow shows while there is a screen to go back up to. */
public final class PreviousScreenObserver implements Observer<MainViewModel.Screen> {
    public final MainNavigateActivity activity;

    public PreviousScreenObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MainViewModel.Screen previous) {
        // The activity must have set its support action bar before this observes, or the call
        // fails on null.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(previous != null);
    }
}
