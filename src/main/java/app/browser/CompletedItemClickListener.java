/*
 * Passes a tap on a finished row to a CompletedControlClickListener, built from the tapped view's
 * context, so the row's file opens in the player.
 */
package app.browser;

import android.view.View;

/** A tap on a finished row opens its file. */
public final class CompletedItemClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final DownloadInfo item;

    public CompletedItemClickListener(VideoListAdapter adapter, DownloadInfo item) {
        owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new CompletedControlClickListener(view.getContext(), item).onClick(view);
    }
}
