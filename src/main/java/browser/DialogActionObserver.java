/*
 * Opens the found-videos dialog each time MainViewModel's dialogAction posts; the posted Boolean
 * is not read, so true and false both open it.
 */
package browser;

import androidx.lifecycle.Observer;

import com.brirenex.freevideo.videodownloader.navigate.MainNavigateActivity;

/** The find-video button was tapped: the found-videos dialog opens. */
public final class DialogActionObserver implements Observer<Boolean> {
    public final MainNavigateActivity activity;

    /**
     * Keeps only the activity, which owns the dialog.
     */
    public DialogActionObserver(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.showFoundUrlDialog();
    }
}
