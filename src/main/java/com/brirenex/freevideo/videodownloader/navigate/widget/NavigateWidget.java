/*
 * A four-tab bottom navigation bar inflated from widget_navigate. The state field chooses the
 * highlighted tab: refreshTabs first paints every icon and label as unselected, then maps the
 * state through StateMapping.indices to pick the one tab to highlight with the main colour. Clicks
 * on the four tab layouts go to listener objects built around this widget. All view lookups go
 * through findCachedView, which memoises findViewById results per id. The widget also shows an
 * open-tab count, capped by a symbol above 99, and drives a find-video button whose background
 * reflects whether a click listener is set.
 */
package com.brirenex.freevideo.videodownloader.navigate.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.downloadallvideos.freevideodownloader.R;

import java.util.HashMap;

import app.browser.ColorHelper;
import app.browser.CreateTabClickListener;
import app.browser.FolderClickListener;
import app.browser.NullChecks;
import app.browser.OptionsClickListener;
import app.browser.StateMapping;
import app.browser.WebClickListener;

public final class NavigateWidget extends FrameLayout {
    public NavigateWidget.Listener listener;
    /**
     * Starts as CREATE_TAB_OR_HISTORY, so the first refreshTabs has a non-null state whose ordinal
     * it can index.
     */
    public NavigateWidget.TabState state;
    /**
     * Raw map from boxed view id to View, created lazily on the first lookup.
     */
    public HashMap viewCache;

    public NavigateWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.state = NavigateWidget.TabState.CREATE_TAB_OR_HISTORY;
        NullChecks.checkExpressionValue(ColorStateList.valueOf(ColorHelper.getColor(this.getContext(), R.color.colorBottomNavigateItemActive)), "ColorStateList.valueOf(\n…e\n            )\n        )");
        NullChecks.checkExpressionValue(ColorStateList.valueOf(ColorHelper.getColor(this.getContext(), R.color.colorBottomNavigateItemDisabled)), "ColorStateList.valueOf(\n…d\n            )\n        )");
        // Inflates with attachToRoot true, so the layout's views become children of this widget.
        // That must happen before refreshTabs or any findCachedView call, or every lookup returns
        // null.
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_navigate, this, true);
        this.refreshTabs();
        ((LinearLayout)this.findCachedView(R.id.lay1)).setOnClickListener(new CreateTabClickListener(this));
        ((LinearLayout)this.findCachedView(R.id.lay2)).setOnClickListener(new WebClickListener(this));
        ((LinearLayout)this.findCachedView(R.id.lay3)).setOnClickListener(new FolderClickListener(this));
        ((LinearLayout)this.findCachedView(R.id.lay4)).setOnClickListener(new OptionsClickListener(this));
    }

    /**
     * Returns the cached view for id, or finds it and caches it. A null result is stored too, but
     * get then returns null again, so an id with no view is searched for on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
    /**
     * Resets all four tabs to the unselected icon and colour first, so switching state never
     * leaves an old tab highlighted. The switch then recolours exactly one tab.
     */
    public final void refreshTabs() {
        ((ImageView)this.findCachedView(R.id.createTab)).setImageResource(R.drawable.home_ic);
        ((ImageView)this.findCachedView(R.id.web)).setImageResource(R.drawable.web_ic);
        ((ImageView)this.findCachedView(R.id.folder)).setImageResource(R.drawable.tab_bg11);
        ((ImageView)this.findCachedView(R.id.options)).setImageResource(R.drawable.downloads_ic);
        ((TextView)this.findCachedView(R.id.text1)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.unselected));
        ((TextView)this.findCachedView(R.id.text2)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.unselected));        ((TextView)this.findCachedView(R.id.text3)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.unselected));
        ((TextView)this.findCachedView(R.id.text4)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.unselected));
        // Highlight the tab that matches the current state
        switch(StateMapping.indices[this.state.ordinal()]) {
            // Case numbers come from StateMapping.indices at the state's ordinal, not from the
            // ordinal itself. If the mapped value is not 1 to 4, no tab stays highlighted.
            case 1:
                ImageView icon = (ImageView)this.findCachedView(R.id.createTab);
                TextView label = (TextView)this.findCachedView(R.id.text1);
                icon.setImageResource(R.drawable.home_ic1);
                label.setTextColor(ColorHelper.getColor(this.getContext(), R.color.maincolor));
                break;
            case 2:
                ((ImageView)this.findCachedView(R.id.web)).setImageResource(R.drawable.web_ic1);
                ((TextView)this.findCachedView(R.id.text2)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.maincolor));
                break;
            // Case 3 highlights the options tab with label text4, while case 4 highlights the
            // folder tab with text3.
            case 3:
                ((ImageView)this.findCachedView(R.id.options)).setImageResource(R.drawable.downloads_ic1);
                ((TextView)this.findCachedView(R.id.text4)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.maincolor));
                break;
            case 4:
                ((ImageView)this.findCachedView(R.id.folder)).setImageResource(R.drawable.tab_bg111);
                ((TextView)this.findCachedView(R.id.text3)).setTextColor(ColorHelper.getColor(this.getContext(), R.color.maincolor));
        }

    }

    /**
     * Shows the exact count for values up to 99, so 99 shows "99", while 100 or more shows the
     * symbol_tabs string. Zero and negative counts are shown as-is.
     */
    public final void setCountTabs(int count) {
        if (count > 99) {
            ((TextView)this.findCachedView(R.id.countText)).setText(this.getContext().getString(R.string.symbol_tabs));
        } else {
            ((TextView)this.findCachedView(R.id.countText)).setText(String.valueOf(count));
        }

    }

    /**
     * Only toggles the enabled flag. The button's background is chosen separately in
     * setVideoFindButtonListener.
     */
    public final void setEnabledFindVideoButton(boolean enabled) {
        ImageView findVideoView = (ImageView)this.findCachedView(R.id.viewFindVideo);
        NullChecks.checkExpressionValue(findVideoView, "viewFindVideo");
        findVideoView.setEnabled(enabled);
    }

    public final void setListener(NavigateWidget.Listener listener) {
        if (listener == null) {
            // throwParamNull is expected to throw. The throw null after it ends the branch and
            // would raise a NullPointerException if the helper returned.
            NullChecks.throwParamNull("listener");
            throw null;
        }

        this.listener = listener;
    }

    /**
     * Rejects null, then stores the state and repaints the tabs at once.
     */
    public final void setState(NavigateWidget.TabState state) {
        if (state == null) {
            NullChecks.throwParamNull("state");
            throw null;
         }

        this.state = state;
        this.refreshTabs();
    }

    /**
     * A null listener removes click handling and swaps in bg_not_find_video, so the background
     * always matches whether a handler is set.
     */
    public final void setVideoFindButtonListener(OnClickListener listener) {
        ((ImageView)this.findCachedView(R.id.viewFindVideo)).setOnClickListener(listener);
        if (listener != null) {
            ((ImageView)this.findCachedView(R.id.viewFindVideo)).setBackgroundResource(R.drawable.bg_find_video_with_state_enabled);
        } else {
            ((ImageView)this.findCachedView(R.id.viewFindVideo)).setBackgroundResource(R.drawable.bg_not_find_video);
        }

    }

    /**
     * Receives the TabState the user picked.
     */
    public interface Listener {
        void onTabSelected(NavigateWidget.TabState state);
    }

    /**
     * Five states for four tabs. The highlight a state gets depends only on StateMapping.indices.
     */
    public static enum TabState {
        CREATE_TAB_OR_HISTORY,
        PAGES,
        WEB,
        FOLDER,
        OPTIONS;
    }
}
