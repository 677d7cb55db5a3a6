/*
 * Runnable that passes the pending result's value to the owner's listener when it runs, so the
 * hand-off can be posted to a handler or executor.
 */
package app.browser;

/**
 * Hands a pending result to its owner's listener.
 */
public final class ResultDeliveryTask implements Runnable {
    public final TaskHost owner;
    public final PendingResult result;

    public ResultDeliveryTask(TaskHost owner, PendingResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.listener.onResult(result.value);
    }
}
