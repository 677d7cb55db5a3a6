package app.browser;

import com.tonyodev.fetch2.Fetch;

/** A cancelled row's control: starts its download again. */
public final class RestartClickListener extends RowControlClickListener {
    public RestartClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        super(adapter, h, it);
    }

    @Override
    public void act(Fetch fetch, int id) {
        // Same Fetch call as RetryClickListener; cancelled and failed rows both restart through
        // retry.
        fetch.retry(id);
    }
}
