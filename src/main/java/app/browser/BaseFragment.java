package app.browser;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A page the browser screen shows in its base container, under a title. */
public abstract class BaseFragment extends Fragment {
    public abstract String getTitle();

    /** Called when the page comes into view. */
    public void onPageShown() {
    }

    public abstract void clearViewCache();

    /** A view the screen shows under the page, if the page has one. */
    public View getFooterView() {
        return null;
    }
}
