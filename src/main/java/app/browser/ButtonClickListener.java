/*
 * Handles a tap on a video list row by disabling the row's control container and passing the
 * item's id to the controller's action handler.
 */
package app.browser;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final VideoListAdapter.ViewHolder vh;
    public final VideoListAdapter owner;
    public final VideoItem item;

    public ButtonClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder holder, VideoItem item) {
        vh = holder;
        owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        vh.controlContainer.setEnabled(false);
        int id = item.getId();
        VideoActionHandler handler = ((MainVideoListHost) owner.controller).getActionHandler();
        // With no handler the id is dropped, yet the container stays disabled.
        if (handler != null) {
            handler.onItemAction(id);
        }
    }
}
