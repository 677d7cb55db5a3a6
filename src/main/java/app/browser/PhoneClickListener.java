/*
 * Handles the phone-storage choice by finishing SelectStorageActivity with a result code and no
 * data.
 */
package app.browser;

import android.view.View;

import com.brirenex.freevideo.videodownloader.storageselect.SelectStorageActivity;

/** Phone storage: SettingsFragment gets result 132 and opens its folder picker. */
public final class PhoneClickListener implements View.OnClickListener {
    public final SelectStorageActivity activity;

    public PhoneClickListener(SelectStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The code must be set before finish, since finish delivers the result to the caller.
        activity.setResult(132);
        activity.finish();
    }
}
