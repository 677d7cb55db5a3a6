package app.browser;

/**
 * A saved video as My Downloads lists it.
 */
public class VideoItem {
    /**
     * The name is shown as the row's text and passed to the player as "passname".
     */
    public String name;
    public String path;
    /** Which download it is, where it is one (the downloads list's rows). */
    public int id;

    public int getId() {
        return id;
    }
}
