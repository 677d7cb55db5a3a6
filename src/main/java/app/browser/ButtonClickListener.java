package app.browser;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final VideoListAdapter.ViewHolder vh;
    public final VideoListAdapter owner;
    public final VideoItem item;

    public ButtonClickListener(VideoListAdapter adapter, VideoListAdapter.ViewHolder h, VideoItem it) {
        vh = h;
        owner = adapter;
        item = it;
    }

    @Override
    public void onClick(View view) {
        // Disabled before dispatch so repeated taps do not start the action again.
        vh.controlContainer.setEnabled(false);
        VideoListHost controller = owner.controller;
        int id = item.getId();
        // The host is assumed to be a MainVideoListHost; any other host type throws
        // ClassCastException.
        VideoActionHandler handler = ((MainVideoListHost) controller).getActionHandler();
        if (handler != null) {
            handler.onItemAction(id);
        }
    }
}
