/*
 * Builds a plain-text ACTION_SEND intent and shows it in a chooser, in one of two modes set by the
 * constructor. Built with an EncryptTestActivity, it shares the text of that screen's text view.
 * Built with a SettingsFragment, it shares a subject and a recommendation with the app's Play
 * Store link.
 */
package app.browser;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirenex.freevideo.videodownloader.EncryptTestActivity;
import com.downloadallvideos.freevideodownloader.R;

/**
 * The settings' share row recommends the app through a chooser, as the main menu's share does;
 * the encrypt test screen's Send shares the text it shows.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public EncryptTestActivity activity;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public ShareClickListener(EncryptTestActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The activity field selects the mode. The fragment is null in this mode, so this branch
        // must return before the fragment is used.
        if (activity != null) {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, ((TextView) activity.getViewCached(R.id.text)).getText().toString());
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
            return;
        }
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName());
        fragment.startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }
}
