package browser;

/** A page that handles the back key itself first: true when it did. */
public interface BackPressedListener {
    /**
     * Returning false lets the host handle the back key as usual.
     */
    boolean onBackPressed();
}
