package app.browser;

import android.view.View;

import androidx.fragment.app.Fragment;

import browser.FragmentState;
import browser.MainViewModel;

/** A page the browser screen shows in its base container, under a title. */
public abstract class BaseFragment extends Fragment {
    /** Shown or hidden, as the browser screen last left it. */
    public FragmentState state;

    /** The title over the page: the page's default title unless it names one. */
    public String getTitle() {
        return getDefaultTitle();
    }

    public String getDefaultTitle() {
        // Empty by default, so a page that names no title shows a blank one.
        return "";
    }

    /** The browser screen's model, which the page posts its actions to. */
    public MainViewModel getMainViewModel() {
        // Throws IllegalStateException when the page is not attached to an activity.
        return MainViewModel.of(requireActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only show and hide changes are tracked, so state stays null until the first one.
        state = hidden ? FragmentState.HIDDEN : FragmentState.SHOWN;
    }

    /** Called when the page comes into view. */
    public void onPageShown() {
    }

    public abstract void clearViewCache();

    /** A view the screen shows under the page, if the page has one. */
    public View getFooterView() {
        // Null means the page has no footer.
        return null;
    }
}
