package app.browser;

/**
 * The filter entry that goes with one slot of a ValueSlots.
 */
public class FilterSpec {
}
