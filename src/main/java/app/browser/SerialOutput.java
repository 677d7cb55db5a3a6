package app.browser;

import java.util.ArrayList;
import java.util.List;

/**
 * Where serializers write their values.
 */
public final class SerialOutput {

    /** Keeps the values written to it, in order. */
    public static class Sink {
        public final List<SerializedValue> values = new ArrayList<>();

        public void write(SerializedValue value) {
            // Nulls and duplicates are kept as given, in the order written.
            values.add(value);
        }
    }
}
