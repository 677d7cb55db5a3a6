package app.browser;

/** A tab's id, and the address and title of its page, which change as the page loads. */
public class TabInfo {
    public final String id;
    /**
     * Not final: the page's address and title are updated in place as it loads.
     */
    public String url;
    public String title;

    public TabInfo(String id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
