package app.browser;

/** Hosts a video surface and is told of its events by name, with their arguments. */
public interface SurfaceEventHost {
    /** Read before each event is sent; no event depends on it. */
    int mode = 0;

    void evaluate(String event, String[] args);
}
