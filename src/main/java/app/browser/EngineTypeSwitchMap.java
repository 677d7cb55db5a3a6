package app.browser;

/** SearchEngineActivity's switch over EngineType: 1 to 5 for Google, Bing, Yahoo, Baidu, Yandex. */
public final class EngineTypeSwitchMap {
    /**
     * Indexed by ordinal, so adding or reordering constants needs this table updated; an unmapped
     * constant reads 0.
     */
    public static final int[] mapping = new int[EngineType.values().length];

    static {
        mapping[EngineType.GOOGLE.ordinal()] = 1;
        mapping[EngineType.BING.ordinal()] = 2;
        mapping[EngineType.YAHOO.ordinal()] = 3;
        mapping[EngineType.BAIDU.ordinal()] = 4;
        mapping[EngineType.YANDEX.ordinal()] = 5;
    }
}
