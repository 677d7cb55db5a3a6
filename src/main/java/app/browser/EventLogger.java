package app.browser;

/**
 * Logs events to Logcat under its tag.
 */
public class EventLogger {
    public final String tag;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The event keeps this logger, and so its tag, along with the payload.
     */
    public LogEvent newEvent(byte[] payload) {
        return new LogEvent(this, payload);
    }
}
