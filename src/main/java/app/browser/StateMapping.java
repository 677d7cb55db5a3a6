package app.browser;

import com.brirenex.freevideo.videodownloader.navigate.widget.NavigateWidget;

/**
 * Which bottom item NavigateWidget.refreshTabs highlights for a TabState, by ordinal: 1 home, 2 web,
 * 3 the downloads icon, 4 the tabs icon. OPTIONS (the settings the header's icon opens) highlights
 * none.
 */
public final class StateMapping {
    /**
     * Sized to every TabState, so a state not set below, such as OPTIONS, maps to 0.
     */
    public static final int[] indices = new int[NavigateWidget.TabState.values().length];

    static {
        // Indexed by ordinal, so reordering TabState keeps each entry with its state.
        indices[NavigateWidget.TabState.CREATE_TAB_OR_HISTORY.ordinal()] = 1;
        indices[NavigateWidget.TabState.WEB.ordinal()] = 2;
        indices[NavigateWidget.TabState.FOLDER.ordinal()] = 3;
        indices[NavigateWidget.TabState.PAGES.ordinal()] = 4;
    }
}
