/*
 * Shows each string posted on messageAction as a short Toast over the activity. Every post shows
 * its own Toast, so repeated identical messages each appear.
 */
package browser;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** A short message over the screen. */
public final class MessageActionObserver implements Observer<String> {
    public final MainNavigateActivity activity;

    public MessageActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show();
    }
}
