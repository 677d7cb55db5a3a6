package app.browser;

import android.content.Intent;
import android.view.View;

/** The settings' share row recommends the app through a chooser, as the main menu's share does. */
public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName());
        fragment.startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }
}
