package app.browser;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager a screen hands its pager adapter, which adds the pages with it.
 */
public final class FragmentManagerHolder {
    /**
     * Fixed at construction; a different manager needs a new holder.
     */
    public final FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
