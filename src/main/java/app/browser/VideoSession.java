package app.browser;

/** A video being played; its callback is told of the playback's events. */
public class VideoSession {
    /**
     * This stays null until a caller sets it.
     */
    public PlaybackCallback callback;
}
