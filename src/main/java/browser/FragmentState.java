package browser;

/** Whether a page of the base container is shown or hidden (BaseFragment.state). */
public enum FragmentState {
    /**
     * Two states only: a page that is not SHOWN is HIDDEN.
     */
    SHOWN, HIDDEN
}
