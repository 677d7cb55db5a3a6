package app.browser;

/** The web container that the queue thread works for. */
public final class QueueCallback {
    /**
     * Held strongly, so the fragment lives as long as this.
     */
    public final WebContainerFragment fragment;

    public QueueCallback(WebContainerFragment fragment) {
        this.fragment = fragment;
    }
}
