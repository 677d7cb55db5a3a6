/*
 * Runnable that stops the host's current link, if any, by treating it as a BoundServiceLink.
 */
package app.browser;

public final class ServiceStopTask implements Runnable {
    public final ServiceHost owner;

    public ServiceStopTask(ServiceHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceLink link = this.owner.link;
        if (link != null) {
            ((BoundServiceLink) link).stop();
        }
    }
}
