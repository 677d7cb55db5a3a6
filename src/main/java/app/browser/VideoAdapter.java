/*
 * Shows saved videos by name in a RecyclerView, and clicking a row opens VideoPlayActivity for
 * that video. The list is kept as passed in, not copied, so the row count follows whatever the
 * caller does to it.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;
import com.downloadallvideos.freevideodownloader.R;

import java.util.List;

/**
 * My Downloads' rows: a saved video's name; a row plays it in VideoPlayActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<VideoItem> items;

    public VideoAdapter(Activity activity, List<VideoItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. The row
        // is inflated without attaching it; the parent only supplies layout params.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.video_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.name);
        // Each bind captures that position's item, so a recycled row's old listener is replaced.
        // The path and name go to the player under the keys passurl and passname.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, VideoPlayActivity.class)
                .putExtra("passurl", item.path).putExtra("passname", item.name)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
