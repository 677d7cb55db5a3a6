package app.browser;

/** Hosts a video surface and is told of its events by name, with their arguments. */
public interface SurfaceEventHost {
    /**
     * args holds the event's arguments in order.
     */
    void evaluate(String event, String[] args);
}
