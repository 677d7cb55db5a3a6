package app.browser;

/** A playback callback that passes events on by name. */
public interface PlaybackEventDispatcher extends PlaybackCallback {

    /**
     * Takes only the event's name; events carry no other payload here.
     */
    void dispatchEvent(String event);

    /** No more events follow. */
    void finish();
}
