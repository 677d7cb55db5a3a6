package app.browser;

import android.view.View;

import com.tonyodev.fetch2.Fetch;

/** A downloads row's control: one Fetch action on the row's download. */
public abstract class RowControlClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final VideoListAdapter.ViewHolder vh;
    public final DownloadInfo item;

    public RowControlClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, DownloadInfo it) {
        owner = adapter;
        vh = h;
        item = it;
    }

    /**
     * Called once per tap, with the row's Fetch download id.
     */
    public abstract void act(Fetch fetch, int id);

    @Override
    public void onClick(View view) {
        // Disabled until the row is bound again, so repeated taps do not repeat the action
        vh.controlContainer.setEnabled(false);
        // The cast needs the adapter's controller to be a DownloadsFragment; any other controller
        // throws ClassCastException.
        act(((DownloadsFragment) owner.controller).fetch, item.getId());
    }
}
