/*
 * Keeps an EmptyRecyclerView's list and its empty view in step with the adapter's row count. Each
 * count change calls onChanged, which makes one of the two visible and hides the other.
 */
package app.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.videostatus.EmptyRecyclerView;

/**
 * Shows an EmptyRecyclerView's empty view instead of the list while it has no rows.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView recyclerView;

    public EmptyViewObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // No adapter counts as empty, the same as an adapter with zero rows.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        // Without an empty view, only the list is hidden, so an empty list shows nothing.
        if (recyclerView.emptyView != null) {
            recyclerView.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Inserts and removals are the range changes that alter the row count, so they rerun the same
     * check.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
