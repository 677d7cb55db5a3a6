/*
 * Provides a RecyclerView that pairs with an empty-state view. An EmptyViewObserver built around
 * this list is registered on each non-null adapter passed to setAdapter.
 */
package com.brirenex.freevideo.videodownloader.videostatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.EmptyViewObserver;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    public AdapterDataObserver emptyObserver = new EmptyViewObserver(this);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // This runs right away, even for a null adapter, so the observer reacts to the current
        // contents without waiting for a data change.
        emptyObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

}
