package app.browser;

/**
 * Maps SplitIterator's state (1 ready, 2 not ready, 3 done, 4 failed) at index state - 1 to the
 * case hasNext takes: 1 returns false, 2 returns true, 0 computes the next piece.
 */
public final class StateSwitch {
    /**
     * Example: state 3 (done) reads index 2, value 1, so hasNext returns false.
     */
    public static final int[] STATE_INDEX = {2, 0, 1, 0};
}
