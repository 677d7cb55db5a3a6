/*
 * Opens the store listing for a more-apps tile's package when it is clicked, trying the market:
 * address first and falling back to the web listing.
 */
package app.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brirenex.freevideo.videodownloader.Data.MoreAppList;

/** A more-apps tile opens that app's store page, or its web page where no store app is. */
public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    public final MoreAppList.DATum app;

    public MoreAppClickListener(MoreAppsAdapter adapter, MoreAppList.DATum app) {
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market: address; the same package id goes
            // into the web listing's address instead.
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName())));
        }
    }
}
