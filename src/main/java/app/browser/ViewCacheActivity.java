package app.browser;

import android.view.View;

/** A screen whose views are found through a finder, so subclasses can cache what it finds. */
public class ViewCacheActivity extends BaseActivity {
    /** Finds a view of the screen by id. */
    public interface ViewFinder {
        View findView(int id);
    }

    public ViewFinder getViewFinder() {
        // The base finder looks the view up on every call; a subclass overrides this to cache.
        return this::findViewById;
    }
}
