package app.browser;

import android.net.Uri;

/** A video found in a page: its URL, size (0 when not known), file type and name (null when it has none). */
public final class VideoInfo {
    public final String url;
    public final double size;
    public final String fileType;
    public final String name;

    /**
     * defaults tells which arguments were left out, as Kotlin passes them (bit 1 the size, bit 3
     * the name); the values given for those are their defaults already.
     */
    public VideoInfo(String url, double size, String fileType, String name, int defaults) {
        // defaults is not read; the values given are stored as they are.
        this.url = url;
        this.size = size;
        this.fileType = fileType;
        this.name = name;
    }

    /** The file it is saved as: its name, else the last part of its URL's path. */
    public String getName() {
        String last = Uri.parse(url).getLastPathSegment();
        return name != null ? name : last != null ? last : "video";
    }
}
