package app.browser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The settings' rate row opens the app's store page, or its web page where no store app is. */
public final class RateClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The running package's name, so the link follows the installed app.
        String id = view.getContext().getPackageName();
        try {
            // The market: scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException, caught below.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
