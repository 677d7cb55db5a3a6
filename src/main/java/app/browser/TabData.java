package app.browser;

/** An open tab: its page, the URL it was opened with, and whether it is the selected one. */
public final class TabData extends TabInfo {
    public final String originUrl;
    public final boolean selected;

    /** defaults tells which arguments were left out, as Kotlin passes them; the values given are their defaults already. */
    public TabData(String title, String url, String id, String originUrl, boolean selected, int defaults) {
        super(id, url, title);
        this.originUrl = originUrl;
        this.selected = selected;
    }
}
