/*
 * Serializer that writes the single wrapped value to whatever sink it is given.
 */
package app.browser;

public final class ForwardingSerializer implements Serializer {
	public final SerializedValue target;

	@Override
	public final void writeTo(SerialOutput.Sink sink) {
		sink.write(target);
	}

	public ForwardingSerializer(SerializedValue value) {
		this.target = value;
	}
}
