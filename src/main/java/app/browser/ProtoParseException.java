package app.browser;

import java.io.IOException;

/** Bytes that are not a valid message. unfinishedMessage holds what was read before the fault. */
public class ProtoParseException extends IOException {
    /**
     * Null unless set by the code that throws it; the constructor never fills it.
     */
    public ProtoMessage unfinishedMessage;

    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException truncated() {
        return new ProtoParseException("The input ended in the middle of a field, or a length is wrong.");
    }
}
