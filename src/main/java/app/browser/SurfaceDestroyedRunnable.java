/*
 * A Runnable that asks the host to evaluate "surfaceDestroyed" with an empty argument array.
 */
package app.browser;

public final class SurfaceDestroyedRunnable implements Runnable {
    public final SurfaceEventHost host;

    public SurfaceDestroyedRunnable(SurfaceEventHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.evaluate("surfaceDestroyed", new String[0]);
    }
}
