package browser;

/** The day or night look, as stored under DAY_NIGHT_MODE (night until one is chosen). */
public enum NightMode {
    /**
     * Only these two; no look follows the system setting.
     */
    DAY, NIGHT
}
