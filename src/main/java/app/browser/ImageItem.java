package app.browser;

/**
 * A status image as the status images page lists it.
 */
public class ImageItem {
    public String name;
    /**
     * The file path that ImagePagerAdapter hands to Glide.
     */
    public String path;
}
