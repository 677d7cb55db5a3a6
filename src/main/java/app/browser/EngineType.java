package app.browser;

/** The search engines the search-engine screen offers, with the name the settings show. */
public enum EngineType {
    /**
     * Each URL ends in the engine's own query parameter (q, p, wd or text), so the encoded words
     * go straight after it.
     */
    GOOGLE("Google", "https://www.google.com/search?q="), BING("Bing", "https://www.bing.com/search?q="),
    YAHOO("Yahoo", "https://search.yahoo.com/search?p="), BAIDU("Baidu", "https://www.baidu.com/s?wd="),
    YANDEX("Yandex", "https://yandex.com/search/?text=");

    public final String title;
    /** The engine's results page, before the encoded words. */
    public final String searchUrl;

    EngineType(String title, String searchUrl) {
        this.title = title;
        this.searchUrl = searchUrl;
    }
}
