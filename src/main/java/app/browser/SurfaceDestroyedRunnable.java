package app.browser;

/**
 * Sends a surfaceDestroyed event to the host with an empty argument array, not null.
 */
public final class SurfaceDestroyedRunnable implements Runnable {
    public final SurfaceEventHost host;

    public SurfaceDestroyedRunnable(SurfaceEventHost host) {
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceEventHost host = this.host;
        String[] strArr = new String[0];
        int i = SurfaceEventHost.mode;
        host.evaluate("surfaceDestroyed", strArr);
    }
}
