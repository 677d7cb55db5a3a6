/*
 * Shows shortcut items as text tiles in a RecyclerView. The items list is filled from outside and
 * the grid is redrawn through the observable, and tapping a tile passes its item to the callback.
 */
package app.browser;

import android.database.DataSetObservable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;

import java.util.ArrayList;

/** The new-tab shortcut grid: one named tile per item, a tap reports the item. */
public final class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SocialClickCallback callback;
    public final ArrayList<SocialItem> items = new ArrayList<>();
    /** WidgetBottom.setSocial replaces the items, then tells the grid through this. */
    public final DataSetObservable observable = new DataSetObservable() {
        @Override
        public void notifyChanged() {
            // Forwards to the adapter's own full refresh, so every visible tile binds again.
            notifyDataSetChanged();
        }
    };

    public SocialAdapter(SocialClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.name);
        // The listener is set on each bind because holders are reused. It captures this position's
        // item, so a recycled tile reports the item it now shows.
        holder.itemView.setOnClickListener(view -> callback.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
