package app.browser;

/**
 * What a SyncState belongs to.
 */
public class StateOwner {
}
