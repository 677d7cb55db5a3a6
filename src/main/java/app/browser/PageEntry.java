package app.browser;

/** A finished page: its address, its title, and its icon's address ("" when it has none). */
public final class PageEntry {
    public final String url;
    public final String title;
    public final String icon;

    public PageEntry(String url, String title, String icon) {
        this.url = url;
        this.title = title;
        this.icon = icon;
    }
}
