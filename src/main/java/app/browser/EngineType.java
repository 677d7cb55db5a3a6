package app.browser;

/** The search engines the search-engine screen offers, with the name the settings show. */
public enum EngineType {
    GOOGLE("Google"), BING("Bing"), YAHOO("Yahoo"), BAIDU("Baidu"), YANDEX("Yandex");

    public final String title;

    EngineType(String title) {
        this.title = title;
    }
}
