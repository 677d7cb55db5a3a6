/*
 * Dismisses the rating dialog, then opens the app's store listing by package name through a
 * market: link. If no app handles that link, it opens the Play web page instead.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

/** "Rate now" closes the rating dialog and opens the app's store page, or its web page where no store app is. */
public final class RateNowListener implements View.OnClickListener {
    public final Activity activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateNowListener(Activity activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
