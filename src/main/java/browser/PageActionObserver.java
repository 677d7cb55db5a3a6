/*
 * Reloads the page on each pageAction post. It takes the fragment in the web container, and only
 * if that is a BrowserPage whose current view is a WebView does it reload.
 */
package browser;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;
import com.downloadallvideos.freevideodownloader.R;

import app.browser.BrowserPage;

/** The page shown loads again. */
public final class PageActionObserver implements Observer<Boolean> {
    public final MainNavigateActivity activity;

    public PageActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        Fragment container = activity.getSupportFragmentManager().findFragmentById(R.id.containerWeb);
        // No fragment, a fragment of another type, or a current view that is not a WebView makes
        // the post do nothing.
        View page = container instanceof BrowserPage ? ((BrowserPage) container).getCurrentView() : null;
        if (page instanceof WebView) {
            ((WebView) page).reload();
        }
    }
}
