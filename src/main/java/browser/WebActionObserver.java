package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** A URL to show: the web screen comes up and the web container shows the URL in a tab. */
public final class WebActionObserver implements Observer<String> {
    public final MainNavigateActivity activity;

    public WebActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        MainViewModel model = MainViewModel.of(activity);
        // The screen switches first, so the web container is shown when it gets the URL.
        model.setScreen(MainViewModel.Screen.WEB);
        model.loadUrl(value);
    }
}
