package app.browser;

/**
 * What fills one index of a ValueSlots.
 */
public class Slot {
}
