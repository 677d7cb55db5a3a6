package app.browser;

/** A row of the downloads list: a download, or a place for an ad (none is made: no ad is served). */
public final class DownloadItemContainer {
    public enum Type { VIDEO, AD }

    public final DownloadInfo download;
    /**
     * Tells the list which kind of row to draw.
     */
    public final Type type;

    public DownloadItemContainer(DownloadInfo download, Type type) {
        this.download = download;
        this.type = type;
    }
}
