package app.browser;

/**
 * Fills in part of an action message that is being built.
 */
public interface BuilderConsumer {
    /**
     * Sets fields on the given builder in place and returns nothing.
     */
    void dispatch(ActionMessage.Builder action);
}
