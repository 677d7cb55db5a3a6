/*
 * Starts SearchEngineActivity from the settings fragment when the search-engine row is tapped,
 * using the tapped view's context to build the explicit intent.
 */
package app.browser;

import android.content.Intent;
import android.view.View;

import com.brirenex.freevideo.videodownloader.searchengine.SearchEngineActivity;

/** The settings' search-engine row opens the search-engine screen. */
public final class SearchEngineClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SearchEngineClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(view.getContext(), SearchEngineActivity.class));
    }
}
