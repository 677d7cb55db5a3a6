package app.browser;

/** A search engine as the screens show it. */
public final class SearchEngine {
    public final EngineType type;
    public final String name;

    public SearchEngine(EngineType type) {
        this.type = type;
        // The shown name is the type's title, fixed at construction.
        this.name = type.title;
    }

    public EngineType getType() {
        return type;
    }
}
