package app.browser;

/** Receives a video session's playback events. */
public interface PlaybackCallback {
}
