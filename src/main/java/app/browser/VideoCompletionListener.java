package app.browser;

import android.media.MediaPlayer;
import android.view.View;

import com.brirenex.freevideo.videodownloader.videostatus.VideoPlayActivity;

/**
 * VideoPlayActivity's video ended: the play button comes back to play it again.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayActivity activity;

    public VideoCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Playback is not restarted here; the button only reappears so the user can play the video
        // again.
        activity.btnplay.setVisibility(View.VISIBLE);
    }
}
