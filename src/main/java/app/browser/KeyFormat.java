package app.browser;

/**
 * The name of the format a key is kept in.
 */
public final class KeyFormat {
    public final String name;

    /**
     * No equals is defined, so two formats compare by identity, not by name.
     */
    public KeyFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
