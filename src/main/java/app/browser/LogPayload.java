/*
 * Wraps a logged event's text and serializes it as UTF-8 bytes, with a Builder that creates it.
 */
package app.browser;

import java.nio.charset.StandardCharsets;

/**
 * The text of a logged event, serialized as UTF-8.
 */
public final class LogPayload {
    public final String text;

    public LogPayload(String text) {
        this.text = text;
    }

    public byte[] serialize() {
        // A null text throws here, since getBytes is called on it.
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static final class Builder {
        public String text = "";

        public LogPayload build() {
            return new LogPayload(text);
        }
    }
}
