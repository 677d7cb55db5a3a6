/*
 * Runnable that, when run, queues a ResultDeliveryTask for the same host and result on the host's
 * executor.
 */
package app.browser;

public final class ExecutorTask implements Runnable {
    public final TaskHost owner;
    public final PendingResult result;

    public ExecutorTask(TaskHost owner, PendingResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.executor.execute(new ResultDeliveryTask(owner, result));
    }
}
