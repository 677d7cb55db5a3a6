/*
 * Hands each Uri posted on viewAction to another app through an ACTION_VIEW intent, and the system
 * chooses the app that opens it.
 */
package browser;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** A link another app shows (a file, a store page). */
public final class ViewActionObserver implements Observer<Uri> {
    public final MainNavigateActivity activity;

    public ViewActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Uri value) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, value));
    }
}
