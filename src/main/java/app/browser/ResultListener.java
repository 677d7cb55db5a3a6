package app.browser;

/**
 * Receives a task's result and keeps the last one given.
 */
public class ResultListener {
    /**
     * volatile, so a value set on one thread is seen by others.
     */
    public volatile Object result;

    public void onResult(Object result) {
        this.result = result;
    }
}
