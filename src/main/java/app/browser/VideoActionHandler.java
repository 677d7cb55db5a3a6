package app.browser;

/** Pauses the download with the given id (the running row's control). */
public interface VideoActionHandler {
    /**
     * The id is the one VideoItem.getId gives for the row.
     */
    void onItemAction(int id);
}
