/*
 * Starts VideoPlayActivity for a finished download, giving the file path as "passurl" and its last
 * path segment as "passname".
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;

/** Opens a finished download in the app's player, as My Downloads does. */
public final class CompletedControlClickListener implements View.OnClickListener {
    public final Context context;
    public final DownloadInfo item;

    public CompletedControlClickListener(Context context, DownloadInfo item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Example: the path /x/Movies/clip.mp4 gives the name "clip.mp4".
        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("passurl", item.getFile())
                .putExtra("passname", Uri.parse(item.getFile()).getLastPathSegment()));
    }
}
