package app.browser;

import java.util.ArrayList;

/**
 * The status images StoryActivity's first page lists, in its order; ImageActivity pages over them
 * by the position tapped.
 */
public final class StatusImageRepository {
    /**
     * Replaced, not cleared, each time page 0 refreshes; indices match that page's rows.
     */
    public static ArrayList<ImageItem> images = new ArrayList<>();
}
