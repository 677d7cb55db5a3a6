package app.browser;

import com.tonyodev.fetch2.Fetch;

/** A queued row's control: pauses its download before it starts. */
public final class QueuedClickListener extends RowControlClickListener {
    public QueuedClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        super(adapter, h, it);
    }

    @Override
    public void act(Fetch fetch, int id) {
        // A queued download paused here does not start until it is resumed.
        fetch.pause(id);
    }
}
