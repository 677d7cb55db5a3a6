/*
 * Screen with three buttons that pass the activity to the encrypt, decrypt and share click
 * listeners. Each button is looked up once through a view cache that is built lazily.
 */
package com.brirenex.freevideo.videodownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.downloadallvideos.freevideodownloader.R;

import java.util.HashMap;

import app.browser.DecryptClickListener;
import app.browser.EncryptClickListener;
import app.browser.ShareClickListener;
import app.browser.ViewCacheActivity;

public final class EncryptTestActivity extends ViewCacheActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Walks a few caller frames; the result is not used
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            stackTrace[i].toString();
        }
        // The layout must be set before the lookups below, because they search for views inside
        // it.
        this.setContentView(R.layout.decript_encript_activity);
        Button button = (Button)this.getViewCached(R.id.enccript);
        button.setOnClickListener(new EncryptClickListener(this));
        button = (Button)this.getViewCached(R.id.decript);
        button.setOnClickListener(new DecryptClickListener(this));
        button = (Button)this.getViewCached(R.id.send);
        button.setOnClickListener(new ShareClickListener(this));
    }

    // Looks a view up by id once and caches it
    public View getViewCached(int id) {
        // The map is created on first use, so the cache costs nothing until a view is requested.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A cached null reads the same as a missing entry, so an id with no view is searched again
        // on every call.
        if (view == null) {
            view = this.getViewFinder().findView(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
