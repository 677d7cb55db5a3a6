/*
 * Dismisses the rating dialog and does nothing else, so no rating is sent and no store page is
 * opened.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Later" closes the rating dialog. */
public final class RateLaterListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public RateLaterListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
