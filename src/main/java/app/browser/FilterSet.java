package app.browser;

/**
 * The filter entries of a ValueSlots, one an index.
 */
public final class FilterSet {
    /**
     * Held as given; the array is not copied.
     */
    public final FilterSpec[] entries;

    public FilterSet(FilterSpec[] entries) {
        this.entries = entries;
    }
}
