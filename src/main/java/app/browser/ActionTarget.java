package app.browser;

/**
 * What an action message is aimed at.
 */
public class ActionTarget {
}
