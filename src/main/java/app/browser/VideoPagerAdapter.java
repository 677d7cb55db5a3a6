package app.browser;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * VideoActivity's pages: each a full-size container that holds a VideoPageFragment for its
 * position while it is on screen. The page count is the subclass's.
 */
public abstract class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.PageHolder> {
    public final FragmentManager fragmentManager;

    public VideoPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public Fragment fragment;

        public PageHolder(FrameLayout container) {
            super(container);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // Each container needs its own id, because the fragment transaction adds into a view by
        // id.
        container.setId(android.view.View.generateViewId());
        // Each page fills the whole pager.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
    }

    // The container is in the window here, so the fragment's view goes straight into it
    @Override
    public void onViewAttachedToWindow(PageHolder holder) {
        // No transaction runs once state is saved, since commitNow would throw then. Such a page
        // stays empty until it is attached again.
        if (holder.fragment == null && !fragmentManager.isStateSaved()) {
            holder.fragment = VideoPageFragment.newInstance(holder.getAdapterPosition());
            // commitNow puts the fragment's view into the container before this returns.
            fragmentManager.beginTransaction().add(holder.itemView.getId(), holder.fragment).commitNow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(PageHolder holder) {
        if (holder.fragment != null && !fragmentManager.isStateSaved()) {
            // Removing on detach keeps fragments only for pages on screen.
            fragmentManager.beginTransaction().remove(holder.fragment).commitNow();
            // Cleared so the next attach creates a fresh fragment.
            holder.fragment = null;
        }
    }
}
