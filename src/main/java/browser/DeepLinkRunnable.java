package browser;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** Opens a deep link's or the install referrer's page in a tab. */
public final class DeepLinkRunnable implements Runnable {
    public final MainNavigateActivity activity;
    public final String url;

    public DeepLinkRunnable(MainNavigateActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // It goes through openUrl like a typed link, so the web screen comes up as well.
        MainViewModel.of(activity).openUrl(url);
    }
}
