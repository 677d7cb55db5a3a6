package app.browser;

/**
 * An action aimed at a target; its Builder takes the target.
 */
public final class ActionMessage {

    public static final class Builder {
        public ActionTarget target;

        /**
         * Replaces any earlier target and returns this builder so calls chain.
         */
        public Builder setTarget(ActionTarget target) {
            this.target = target;
            return this;
        }
    }
}
