package app.browser;

import android.content.Intent;
import android.view.View;

import com.brirenex.freevideo.videodownloader.storageselect.SelectStorageActivity;

/** The settings' location row asks for the storage; the choice comes back to onActivityResult (506). */
public final class DownloadLocationClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DownloadLocationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Started from the fragment, so the result returns to its onActivityResult. The code 506
        // must match there.
        fragment.startActivityForResult(new Intent(view.getContext(), SelectStorageActivity.class), 506);
    }
}
