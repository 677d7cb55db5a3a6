package app.browser;

public final class TextUtil {
    /** Null, empty or only spaces. */
    public static boolean isBlank(String text) {
        // trim drops every character up to space, so tabs and newlines alone also count as blank.
        return text == null || text.trim().isEmpty();
    }
}
