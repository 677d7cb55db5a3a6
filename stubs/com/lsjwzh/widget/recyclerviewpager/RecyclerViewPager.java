package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.lsjwzh's RecyclerViewPager (served by no registry here): a RecyclerView that
 * settles on whole pages, centred. A drag that moved its page by more than triggerOffset of the
 * page goes one page on, a shorter one goes back; a fling goes on by its velocity times
 * flingFactor, in pages, at least one.
 */
public class RecyclerViewPager extends RecyclerView {
    public float triggerOffset = 0.25f;
    public float flingFactor = 0.15f;
    /** The page centred when the current drag began; NO_POSITION outside a drag. */
    public int dragStartPage = NO_POSITION;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            dragStartPage = centredPage();
        } else if (state == SCROLL_STATE_IDLE && dragStartPage != NO_POSITION) {
            // A drag ended without a fling
            ViewHolder start = findViewHolderForAdapterPosition(dragStartPage);
            int page = centredPage();
            if (start != null) {
                int moved = -offsetOf(start.itemView);
                int size = vertical() ? start.itemView.getHeight() : start.itemView.getWidth();
                page = Math.abs(moved) > triggerOffset * size ? dragStartPage + Integer.signum(moved) : dragStartPage;
            }
            settleOn(page);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int velocity = vertical() ? velocityY : velocityX;
        int page = dragStartPage != NO_POSITION ? dragStartPage : centredPage();
        if (page == NO_POSITION || Math.abs(velocity) < getMinFlingVelocity()) {
            return false;
        }
        int pages = Math.round(velocity * flingFactor / Math.max(1, vertical() ? getHeight() : getWidth()));
        settleOn(page + (pages != 0 ? pages : Integer.signum(velocity)));
        return true;
    }

    /** Scrolls until the page, kept within the adapter's range, is centred. */
    public void settleOn(int page) {
        dragStartPage = NO_POSITION;
        Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        page = Math.max(0, Math.min(page, count - 1));
        ViewHolder holder = count == 0 ? null : findViewHolderForAdapterPosition(page);
        if (count > 0 && holder == null) {
            smoothScrollToPosition(page);
            return;
        }
        int distance = holder == null ? 0 : offsetOf(holder.itemView);
        if (distance == 0) {
            // Nothing to scroll: end the drag state a consumed fling leaves
            stopScroll();
        } else if (vertical()) {
            smoothScrollBy(0, distance);
        } else {
            smoothScrollBy(distance, 0);
        }
    }

    public boolean vertical() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager != null && layoutManager.canScrollVertically();
    }

    /** How far the child's centre lies past this view's centre, along the scroll axis. */
    public int offsetOf(View child) {
        return vertical() ? (child.getTop() + child.getBottom() - getHeight()) / 2
                : (child.getLeft() + child.getRight() - getWidth()) / 2;
    }

    public int centredPage() {
        View best = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (best == null || Math.abs(offsetOf(child)) < Math.abs(offsetOf(best))) {
                best = child;
            }
        }
        return best == null ? NO_POSITION : getChildAdapterPosition(best);
    }
}
