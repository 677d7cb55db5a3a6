/*
 * A bottom panel that combines a search field, a clear button, a four-column grid of social
 * shortcuts and an embedded NavigateWidget. The constructor inflates widget_bottom into this
 * layout, then wires the editor, text-change, focus and clear-click listeners, each built around
 * this panel, and attaches the SocialAdapter to the grid. Events reach callers through the
 * Callback set with setListener. The public setters fill the grid, put text into the search field
 * without firing the watcher, forward find-video settings to the NavigateWidget, and show or hide
 * the panel, search bar and social bar. The layout listener is registered only when
 * attachLayoutListener is called.
 */
package com.brirenex.freevideo.videodownloader.navigate.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenex.freevideo.videodownloader.util.ExtendedEditText;
import com.downloadallvideos.freevideodownloader.R;

import java.util.HashMap;
import java.util.List;

import app.browser.ClearClickListener;
import app.browser.EditCallback;
import app.browser.NullChecks;
import app.browser.SearchActionListener;
import app.browser.SearchBarLayoutListener;
import app.browser.SearchFocusListener;
import app.browser.SearchTextWatcher;
import app.browser.SocialAdapter;
import app.browser.SocialClickCallback;
import app.browser.SocialItem;

public final class WidgetBottom extends RelativeLayout {
    /**
     * Created in the constructor but added to the search bar's ViewTreeObserver only by
     * attachLayoutListener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public WidgetBottom.Callback listener;
    public SocialAdapter socialAdapter;
    /**
     * Kept as a field so setTextSearchEditView can remove and re-add the same watcher instance.
     */
    public TextWatcher textWatcher;
    public HashMap viewCache;

    public WidgetBottom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The adapter exists before inflation, so the grid can be given it at the end of the
        // constructor.
        this.socialAdapter = new SocialAdapter(new SocialClickCallback(this));
        this.layoutListener = new SearchBarLayoutListener(this);
        // Inflation must come before the findCachedView calls below, since they look up views from
        // widget_bottom.
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_bottom, this, true);
        ((ExtendedEditText)this.findCachedView(R.id.search)).setCallback(new EditCallback(this));
        this.textWatcher = new SearchTextWatcher(this);
        ((ExtendedEditText)this.findCachedView(R.id.search)).setOnEditorActionListener(new SearchActionListener(this));
        ((ExtendedEditText)this.findCachedView(R.id.search)).addTextChangedListener(this.textWatcher);
        ((ExtendedEditText)this.findCachedView(R.id.search)).setOnFocusChangeListener(new SearchFocusListener(this));
        ((ImageButton)this.findCachedView(R.id.clear)).setOnClickListener(new ClearClickListener(this));
        ((RecyclerView)this.findCachedView(R.id.mainSocialRecycler)).setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        ((RecyclerView)this.findCachedView(R.id.mainSocialRecycler)).setHasFixedSize(true);
        ((RecyclerView)this.findCachedView(R.id.mainSocialRecycler)).setAdapter(this.socialAdapter);
    }
    /**
     * Same memoised lookup as in NavigateWidget: found views are cached by boxed id, and ids with
     * no view are searched again on each call.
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
    public final void attachLayoutListener() {
        LinearLayout searchBar = (LinearLayout)this.findCachedView(R.id.searchBar);
        NullChecks.checkExpressionValue(searchBar, "searchBar");
        // Each call adds layoutListener to the search bar's observer, which then calls it on
        // global layout passes.
        searchBar.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    private final void setEnabledFindVideo(boolean find) {
        // The cast needs the navigateWidget id in widget_bottom to be a NavigateWidget, or a
        // ClassCastException is thrown.
        NavigateWidget navigateWidget =  (NavigateWidget)this.findCachedView(R.id.navigateWidget);
        navigateWidget.setEnabledFindVideoButton(find);
    }
    public final void setListener(WidgetBottom.Callback callback) {
        if (callback == null) {
            NullChecks.throwParamNull("callback");
            throw null;
        }

        this.listener = callback;
    }

    public final void setSocial(List<SocialItem> list) {
        if (list == null) {
            NullChecks.throwParamNull("list");
            throw null;
        }

        // Replace the adapter's items and refresh the grid
        SocialAdapter adapter = this.socialAdapter;
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.observable.notifyChanged();
    }

    /**
     * The watcher is taken off during setText so setting text from code does not fire the search
     * callbacks, then it is put back. The clear button is then hidden (GONE).
     */
    public final void setTextSearchEditView(String text) {
        if (text == null) {
            NullChecks.throwParamNull("text");
            throw null;
         }

        ((ExtendedEditText)this.findCachedView(R.id.search)).removeTextChangedListener(this.textWatcher);
        ((ExtendedEditText)this.findCachedView(R.id.search)).setText(text);
        ((ExtendedEditText)this.findCachedView(R.id.search)).addTextChangedListener(this.textWatcher);
        // The clear button is hidden even when the new text is non-empty.
        ImageButton clearButton = (ImageButton)this.findCachedView(R.id.clear);
        NullChecks.checkExpressionValue(clearButton, "clear");
        clearButton.setVisibility(View.GONE);
    }

    public final void setVideoFindButtonListener(OnClickListener clickListener) {
        // Forwards the listener to the NavigateWidget, which also swaps the button background
        // depending on whether the listener is null.
        NavigateWidget navigateWidget =  (NavigateWidget)this.findCachedView(R.id.navigateWidget);
        navigateWidget.setVideoFindButtonListener(clickListener);
    }

    /**
     * VISIBLE or GONE, so a hidden panel takes no layout space.
     */
    public final void setWidgetVisible(boolean visible) {
        // View.VISIBLE and View.GONE are small int constants, so they fit in a byte and widen back
        // to int for setVisibility.
        byte visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        this.setVisibility(visibility);
    }

    /**
     * Visibility is set only when it actually changes, which avoids needless relayout calls. True
     * means VISIBLE and false means GONE.
     */
    public final void setSearchBarVisibility(boolean visibility) {
        byte visibility1;
        LinearLayout searchBar;
        if (visibility) {
            searchBar = (LinearLayout)this.findCachedView(R.id.searchBar);
            NullChecks.checkExpressionValue(searchBar, "searchBar");
            // setVisibility is called only when searchBar is not already VISIBLE. Calling with
            // true on a visible bar changes nothing.
            if (searchBar.getVisibility() != View.VISIBLE) {
                searchBar = (LinearLayout)this.findCachedView(R.id.searchBar);
                NullChecks.checkExpressionValue(searchBar, "searchBar");
                visibility1 = View.VISIBLE;
                searchBar.setVisibility(visibility1);
            }

            return;
        }
        searchBar = (LinearLayout)this.findCachedView(R.id.searchBar);
        NullChecks.checkExpressionValue(searchBar, "searchBar");
        // The hide branch mirrors the show branch: an already GONE bar is left untouched.
        if (searchBar.getVisibility() != View.GONE) {
            searchBar = (LinearLayout)this.findCachedView(R.id.searchBar);
            NullChecks.checkExpressionValue(searchBar, "searchBar");
            visibility1 = View.GONE;
            searchBar.setVisibility(visibility1);
        }

    }

    /**
     * Same rule as setSearchBarVisibility, applied to the socialBar FrameLayout: true gives
     * VISIBLE, false gives GONE, and the call is made only when the value differs.
     */
    public final void setSocialBarVisibility(boolean visibility) {
        byte visibility2;
        FrameLayout socialBar;
        if (visibility) {
            socialBar = (FrameLayout)this.findCachedView(R.id.socialBar);
            NullChecks.checkExpressionValue(socialBar, "socialBar");
            if (socialBar.getVisibility() != View.VISIBLE) {
                socialBar = (FrameLayout)this.findCachedView(R.id.socialBar);
                NullChecks.checkExpressionValue(socialBar, "socialBar");
                visibility2 = View.VISIBLE;
                socialBar.setVisibility(visibility2);
            }
        }
        else {
            socialBar = (FrameLayout)this.findCachedView(R.id.socialBar);
            NullChecks.checkExpressionValue(socialBar, "socialBar");
            if (socialBar.getVisibility() != View.GONE) {
                socialBar = (FrameLayout)this.findCachedView(R.id.socialBar);
                NullChecks.checkExpressionValue(socialBar, "socialBar");
                visibility2 = View.GONE;
                socialBar.setVisibility(visibility2);
            }
        }
    }

    /**
     * Receives search text changes, submitted queries and taps on social grid items.
     */
    public interface Callback {
        void onTextChanged(String text);

        void onSearch(String query);

        void onSocialClicked(SocialItem item);
    }

}
