package app.browser;

import android.view.View;

/** A paused row's control: resumes its download. */
public final class ResumeClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final VideoListAdapter.ViewHolder vh;
    public final DownloadInfo item;

    public ResumeClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        owner = adapter;
        vh = h;
        item = it;
    }

    @Override
    public void onClick(View view) {
        // Disabled until the row is bound again, so repeated taps do not repeat the action
        vh.controlContainer.setEnabled(false);
        ((DownloadsFragment) owner.controller).fetch.resume(item.getId());
    }
}
