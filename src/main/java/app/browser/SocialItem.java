package app.browser;

/** A shortcut of the new-tab grid: a site's name and the page it opens. */
public final class SocialItem {
    /**
     * Both values are kept as given; neither is checked for null or blank.
     */
    public final String name;
    public final String url;

    public SocialItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
