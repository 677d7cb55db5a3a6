/*
 * Shows a search-engine choice screen. On creation it gets a SearchEngineViewModel, checks the
 * radio button for the engine type the model holds, and then attaches a RadioCheckListener for
 * later choices. When online it requests a native ad for the banner views; when offline it hides
 * them. Views are found through findViewCached, which keeps each found view in a map keyed by its
 * id.
 */
package com.brirenex.freevideo.videodownloader.searchengine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.downloadallvideos.freevideodownloader.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;

import app.browser.AppUtils;
import app.browser.EngineTypeSwitchMap;
import app.browser.NullChecks;
import app.browser.RadioCheckListener;
import app.browser.SearchAdListener;
import app.browser.SearchEngineViewModel;
import app.browser.SearchUnifiedAdListener;
import app.browser.ThemedActivity;

public final class SearchEngineActivity extends ThemedActivity {
    public SearchEngineViewModel searchEngineViewModel;
    public NativeAdLayout fbNativeBanner;
    public FrameLayout googleNativeBanner;
    public TextView adText;

    /**
     * Gives outside callers the activity's view model. It never returns null: an unset field makes
     * it call the NullChecks helper and then throw.
     */
    public static final SearchEngineViewModel getSearchEngineViewModel(SearchEngineActivity activity) {
        SearchEngineViewModel viewModel = activity.searchEngineViewModel;
        if (viewModel == null) {
            NullChecks.throwUninitializedProperty("searchEngineViewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.search_engine_activity);
        ViewModel viewModel = new ViewModelProvider( this).get(SearchEngineViewModel.class);
        NullChecks.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ineViewModel::class.java)");
        this.searchEngineViewModel = (SearchEngineViewModel) viewModel;
        SearchEngineViewModel searchEngineViewModel2 = this.searchEngineViewModel;
        if (searchEngineViewModel2 != null) {
            // The engine type's ordinal is translated through the mapping table. Values 1 to 5
            // each check one of the five buttons; any other value leaves the check to the layout.
            // The listener is attached only after this, so restoring the saved engine does not
            // fire it.
            int i = EngineTypeSwitchMap.mapping[searchEngineViewModel2.engine.getType().ordinal()];
            if (i == 1) {
                ((RadioGroup) findViewCached(R.id.radioGroup)).check(R.id.google);
            } else if (i == 2) {
                ((RadioGroup) findViewCached(R.id.radioGroup)).check(R.id.bing);
            } else if (i == 3) {
                ((RadioGroup) findViewCached(R.id.radioGroup)).check(R.id.yahoo);
            } else if (i == 4) {
                ((RadioGroup) findViewCached(R.id.radioGroup)).check(R.id.baidu);
            } else if (i == 5) {
                ((RadioGroup) findViewCached(R.id.radioGroup)).check(R.id.yandex);
            }
            ((RadioGroup) findViewCached(R.id.radioGroup)).setOnCheckedChangeListener(new RadioCheckListener(this));
            // The ad views go into public fields, where the ad listeners built with this activity
            // can reach them.
            this.fbNativeBanner = (NativeAdLayout) findViewCached(R.id.fb_native_banner);
            this.googleNativeBanner = (FrameLayout) findViewCached(R.id.google_native_banner);
            this.adText = (TextView) findViewCached(R.id.ad_txt);
            if (AppUtils.isOnline(this)) {
                AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_AD_UNIT_ID");
                builder.forUnifiedNativeAd(new SearchUnifiedAdListener(this));
                builder.withAdListener(new SearchAdListener(this)).build().loadAd(new AdRequest.Builder().build());
                return;
            }
            // Offline, all three ad views are hidden, so no empty ad space or ad label remains.
            this.fbNativeBanner.setVisibility(View.GONE);
            this.adText.setVisibility(View.GONE);
            this.googleNativeBanner.setVisibility(View.GONE);
            return;
        }
        NullChecks.throwUninitializedProperty("searchEngineViewModel");
        throw null;
    }

    @Override
    public boolean handleBackPressed() {
        onBackPressedDispatcher.onBackPressed();
        return true;
    }

    public HashMap viewCache;

    /**
     * The first lookup for an id goes through the delegate and is stored; later calls reuse the
     * stored view. A lookup that finds nothing stores null, which get treats as missing, so that
     * id is searched again next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }


}
