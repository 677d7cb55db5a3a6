/*
 * Makes one StoryPageFragment per tab, passing the tab's index as its page. The order of TITLES
 * must therefore match the pages that fragment tells apart: 0 images, 1 videos, 2 saved.
 */
package app.browser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brirenex.freevideo.videodownloader.StoryActivity;

/**
 * StoryActivity's tabs: the status images, the status videos and the saved copies.
 */
public class StoryPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"Images", "Videos", "Saved"};
    public final StoryActivity activity;

    public StoryPagerAdapter(FragmentManagerHolder holder, StoryActivity activity) {
        // Only the tab in view is resumed; the other tabs go no further than started.
        super(holder.fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return StoryPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
