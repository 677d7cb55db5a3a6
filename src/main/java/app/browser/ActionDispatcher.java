/*
 * Implements dispatch by stamping the stored target onto each action builder it receives.
 */
package app.browser;

public final class ActionDispatcher implements BuilderConsumer {
    public final ActionTarget target;

    @Override
    public final void dispatch(ActionMessage.Builder action) {
        action.setTarget(target);
    }

    public ActionDispatcher(ActionTarget target) {
        this.target = target;
    }
}
