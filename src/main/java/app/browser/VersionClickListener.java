/*
 * Shows the installed app's version name in a toast when the row is clicked. The fragment it holds
 * is never read here, and a failed package lookup only prints its stack trace.
 */
package app.browser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

/** The settings' version row tells the app's version. */
public final class VersionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public VersionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        try {
            // The package name comes from the clicked view's own context, so the name shown is
            // this app's.
            WindowUtils.showToast("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
