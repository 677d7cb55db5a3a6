package app.browser;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * One event of an EventLogger: its payload and event code, written out by log().
 */
public final class LogEvent {
    public final EventLogger logger;
    public final byte[] payload;
    public int eventCode;

    public LogEvent(EventLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void log() {
        // The payload is decoded as UTF-8, the charset LogPayload.serialize writes; eventCode is 0
        // until it is set.
        Log.i(logger.tag, "event " + eventCode + ": " + new String(payload, StandardCharsets.UTF_8));
    }
}
