package app.browser;

import com.tonyodev.fetch2.Fetch;

/** A failed row's control: tries its download again. */
public final class RetryClickListener extends RowControlClickListener {
    public RetryClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        super(adapter, h, it);
    }

    @Override
    public void act(Fetch fetch, int id) {
        // Same call as RestartClickListener; only the row state that shows it differs.
        fetch.retry(id);
    }
}
