package app.browser;

/**
 * A renderer of one track. The player enables it with a sample stream, moves its position,
 * calls render as playback advances and disables it; the renderer reads from the stream.
 */
public abstract class BaseRenderer {
    public final int trackType;
    /** Null while disabled. */
    public SampleStream stream;
    /** Set once the end of the stream has been read. */
    public boolean streamEnded;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    /** Hands the renderer a stream of the given formats that starts at positionUs. */
    public void enable(TrackFormat[] formats, SampleStream stream, long positionUs,
            boolean joining) {
        // streamEnded is cleared before the callbacks, so they see a fresh stream.
        this.stream = stream;
        streamEnded = false;
        // Formats come first, then the position, so the subclass knows the format when it resets.
        onStreamChanged(formats, positionUs);
        onPositionReset(positionUs, joining);
    }

    /** Called after a seek: rendering goes on from positionUs. */
    public void resetPosition(long positionUs) {
        // A seek can move back before the end, so the end must be read again.
        streamEnded = false;
        onPositionReset(positionUs, false);
    }

    public void disable() {
        // readSource needs a stream, so calling it after disable throws NullPointerException.
        stream = null;
        onDisabled();
    }

    /** Reads the next sample of the stream into buffer; returns the stream's result. */
    public int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer,
            boolean formatRequired) {
        int result = stream.readData(formatHolder, buffer, formatRequired);
        // Only a buffer that was read can mark the end. Format results and empty reads leave
        // streamEnded as it is.
        if (result == SampleStream.RESULT_BUFFER_READ && buffer.isEndOfStream()) {
            streamEnded = true;
        }
        return result;
    }

    public abstract int supportsFormat(TrackFormat format);

    public abstract boolean isReady();

    public abstract boolean isEnded();

    public abstract void handleMessage(int messageType, Object message);

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    protected abstract void onStreamChanged(TrackFormat[] formats, long startPositionUs);

    protected abstract void onPositionReset(long positionUs, boolean joining);

    protected abstract void onDisabled();
}
