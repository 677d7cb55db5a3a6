/*
 * Once the media player is prepared, dismisses the activity's loading dialog, hides its play
 * button and starts its video view. All three fields must already be set on the activity.
 */
package app.browser;

import android.media.MediaPlayer;
import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;

/**
 * VideoPlayActivity's video is ready: the loading dialog goes and playback starts.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayActivity activity;

    public VideoPreparedListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        activity.loadingDialog.dismiss();
        activity.btnplay.setVisibility(View.GONE);
        activity.videoView.start();
    }
}
