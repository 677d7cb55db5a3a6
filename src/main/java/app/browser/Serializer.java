package app.browser;

/**
 * Writes what it holds to a sink.
 */
public interface Serializer {
    /**
     * Values go in through sink.write and are kept in call order.
     */
    void writeTo(SerialOutput.Sink sink);
}
