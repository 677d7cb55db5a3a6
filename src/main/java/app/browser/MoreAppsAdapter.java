/*
 * Shows a list of MoreAppList.DATum entries in a RecyclerView, one item_more row per entry.
 * onCreateViewHolder inflates a row and wraps it in an ItemViewHolder that looks up the icon,
 * button and title views once. onBindViewHolder fills those views for a position: it loads the
 * icon through Glide with the stored context and sets a click listener on the button.
 */
package app.browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.Data.MoreAppList;
import com.bumptech.glide.Glide;
import com.downloadallvideos.freevideodownloader.R;

import java.util.List;
import java.util.Objects;

public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MoreAppList.DATum> items;
    public Context context;

    // Constructor to initialize members
    public MoreAppsAdapter(Context context, List<MoreAppList.DATum> apps, int itemLayout) {
        this.context = context;
        this.items = apps;
        // The list is kept by reference, not copied. A null list fails here instead of later in
        // getItemCount or onBindViewHolder.
        Objects.requireNonNull(apps);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the `item_more` layout for each item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder only ever creates an ItemViewHolder, whatever
        // the view type.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // Set text for TextView
        MoreAppList.DATum app = items.get(position);
        viewHolder.titleView.setSelected(true);
        viewHolder.titleView.setText(app.getName());
        Glide.with(context)
                .load(app.getIcon())
                .placeholder(R.drawable.ic_launcher_background)
                .into(viewHolder.thumbnailView);

        // A new listener is set on each bind. It replaces the one left by the row's previous item
        // when a view is recycled.
        viewHolder.insButton.setOnClickListener(new MoreAppClickListener(this, app));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public Button insButton;
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.rv_imageView);
            insButton = itemView.findViewById(R.id.btn_ins);
            titleView = itemView.findViewById(R.id.rv_textView);
        }
    }
}
