/*
 * Binds found videos to found_url_item rows. Each bind sets the name, resets the thumbnail, wires
 * the download button to FoundUrlClickHandler and then queues the thumbnail on the handler's
 * fragment.
 */
package app.browser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.downloadallvideos.freevideodownloader.R;

import java.util.ArrayList;
import java.util.List;

/** The found-videos dialog's rows: thumbnail, name and a download button. */
public final class FoundUrlAdapter extends RecyclerView.Adapter<FoundUrlAdapter.Holder> {
    public final FoundUrlClickHandler clickHandler;
    /**
     * Replaced whole by FoundUrlListObserver before it notifies; empty until then.
     */
    public List<VideoInfo> items = new ArrayList<>();

    /**
     * Holds a row's three views, looked up once per inflated row.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final Button download;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.foundThumbnail);
            name = view.findViewById(R.id.foundName);
            download = view.findViewById(R.id.buttonDownload);
        }
    }

    public FoundUrlAdapter(FoundUrlClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.found_url_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoInfo video = items.get(position);
        holder.name.setText(video.getName());
        // A recycled row shows the placeholder until its own thumbnail comes
        holder.thumbnail.setImageResource(R.drawable.thumb_placeholder);
        // The lambda captures this row's video, and each bind sets a new one, so a recycled button
        // downloads the video it now shows.
        holder.download.setOnClickListener(v -> clickHandler.onDownloadClick(video));
        // Queued with the holder and the video's link on the fragment's thumbnailDownloader.
        clickHandler.fragment.thumbnailDownloader.queueThumbnail(holder, video.url);
    }
}
