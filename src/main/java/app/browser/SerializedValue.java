package app.browser;

/**
 * A value that serializers write to a sink.
 */
public class SerializedValue {
}
