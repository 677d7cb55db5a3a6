package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.storageselect.SelectStorageActivity;

/** The SD card: SettingsFragment gets result 131 and takes the card's files folder. */
public final class SdCardClickListener implements View.OnClickListener {
    public final SelectStorageActivity activity;

    public SdCardClickListener(SelectStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a result code is set, with no data intent, so the receiver finds the folder itself.
        activity.setResult(131);
        activity.finish();
    }
}
