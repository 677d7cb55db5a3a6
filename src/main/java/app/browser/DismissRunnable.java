package app.browser;

import android.app.Activity;
import android.app.Dialog;

/** Shows the rating dialog (which only its buttons dismiss) a moment after a download completes, if the screen is still there. */
public final class DismissRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;

    public DismissRunnable(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Run after a delay, the activity may be gone by then, and showing a dialog on it would
        // throw.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }
}
