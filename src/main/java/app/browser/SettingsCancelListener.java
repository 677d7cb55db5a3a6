/*
 * Cancel handler of the dialog that offers Settings: it only dismisses the dialog it is called
 * for, and opens nothing.
 */
package app.browser;

import android.content.DialogInterface;

import com.brirenex.freevideo.videodownloader.Main_act_first;

/**
 * "Cancel" of the Settings offer: only the dialog closes.
 */
public final class SettingsCancelListener implements DialogInterface.OnClickListener {
    public final Main_act_first activity;

    public SettingsCancelListener(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
