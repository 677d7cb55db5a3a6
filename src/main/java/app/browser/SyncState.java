package app.browser;

/**
 * Holds a lock object together with a volatile state and value.
 */
public final class SyncState {

        /**
         * Mutex, and  value fields.
         */
         public final Object lock = new Object();
         public volatile int state;
         public volatile long value = 0;

        public SyncState(StateOwner owner) {
                state = STATE_EMPTY;
        }

        /**
         * Initial state.
         */
        static final int STATE_EMPTY = 1;

}
