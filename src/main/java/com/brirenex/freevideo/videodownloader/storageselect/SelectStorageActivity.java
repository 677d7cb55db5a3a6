/*
 * Builds the storage choice screen. Once the layout is set, the toolbar becomes the support action
 * bar. The custom toolbarTitle view shows the select-storage text while the bar's own title is
 * blanked, and a back-arrow home button is enabled. The phone and sdcard text views each get a
 * click listener built with this activity, and views are found through findViewCached.
 */
package com.brirenex.freevideo.videodownloader.storageselect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.downloadallvideos.freevideodownloader.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

import app.browser.NullChecks;
import app.browser.PhoneClickListener;
import app.browser.SdCardClickListener;
import app.browser.SupportActionBar;
import app.browser.ThemedActivity;

public final class SelectStorageActivity extends ThemedActivity {

    @Override
    public void onCreate(Bundle bundle) {

        StackTraceElement[] ar = Thread.currentThread().getStackTrace();
        // Turns stack frames 2 to 4 into strings that are never used.
        for (int i = 2; i < 5; i++) {
            ar[i].toString();

        }

        super.onCreate(bundle);
        setContentView(R.layout.storage_select_activity);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewCached(R.id.toolbar);
        
	    // The toolbar must be installed as the action bar before the getSupportActionBar calls
	    // below configure it.
	    getDelegate().setSupportActionBar(materialToolbar);
        TextView textView = (TextView) findViewCached(R.id.toolbarTitle);
        NullChecks.checkExpressionValueIsNotNull(textView, "toolbarTitle");
        textView.setText(getString(R.string.select_storage));
        // Each getSupportActionBar result is null-checked separately, so a missing bar skips that
        // one setting instead of throwing.
        SupportActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setTitle("");
        }
        SupportActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_back_redesing);
        }
        SupportActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        SupportActionBar supportActionBar4 = getSupportActionBar();
        if (supportActionBar4 != null) {
            supportActionBar4.setDisplayShowHomeEnabled(true);
        }
        ((TextView) findViewCached(R.id.phone)).setOnClickListener(new PhoneClickListener(this));
        ((TextView) findViewCached(R.id.sdcard)).setOnClickListener(new SdCardClickListener(this));
    }

    @Override
    public boolean handleBackPressed() {
        onBackPressedDispatcher.onBackPressed();
        return true;
    }


     public HashMap viewCache;
     /**
      * The first lookup for an id goes through the delegate and is kept in viewCache; later calls
      * return the kept view. A null result is stored but reads back as missing, so it is looked up
      * again.
      */
     public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = getDelegate().findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
