package app.browser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brirenex.freevideo.videodownloader.Main_act_first;

/**
 * "Go to Settings" of the permanently denied storage permissions: opens the app's settings page,
 * and has the main menu check the permissions again when it comes back.
 */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final Main_act_first activity;

    public GoToSettingsListener(Main_act_first activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before leaving, so the flag is already in place when the activity resumes.
        activity.needsPermissionRecheck = true;
        // The package URI opens this app's own details page, where its permissions can be granted.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
