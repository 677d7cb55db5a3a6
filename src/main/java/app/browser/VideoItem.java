package app.browser;

/**
 * A saved video as My Downloads lists it.
 */
public class VideoItem {
    public String name;
    public String path;
}
