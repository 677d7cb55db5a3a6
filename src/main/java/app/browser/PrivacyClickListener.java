package app.browser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The settings' privacy row opens the privacy policy page, the one the main menu opens. */
public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Uses the same address as the main menu's privacy link; change both together.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example")));
    }
}
