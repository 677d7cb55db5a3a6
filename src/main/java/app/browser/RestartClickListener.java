package app.browser;

import android.view.View;

/** A cancelled row's control: starts its download again. */
public final class RestartClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final VideoListAdapter.ViewHolder vh;
    public final DownloadInfo item;

    public RestartClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        owner = adapter;
        vh = h;
        item = it;
    }

    @Override
    public void onClick(View view) {
        // Disabled until the row is bound again, so repeated taps do not repeat the action
        vh.controlContainer.setEnabled(false);
        ((DownloadsFragment) owner.controller).fetch.retry(item.getId());
    }
}
