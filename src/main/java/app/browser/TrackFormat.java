package app.browser;

/** The format of a track's samples. */
public class TrackFormat {
    /**
     * Stored as given; it is not checked or normalised.
     */
    public final String mimeType;

    public TrackFormat(String mimeType) {
        this.mimeType = mimeType;
    }
}
