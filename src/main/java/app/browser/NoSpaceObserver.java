/*
 * Observes a Boolean flag and reacts only to true. If the fragment still has an activity, it shows
 * an error dialog about missing free space with a single OK button. It then resets the view
 * model's noFreeSpace flag to false, so each signal shows the dialog at most once.
 */
package app.browser;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.downloadallvideos.freevideodownloader.R;

public final class NoSpaceObserver<T> implements Observer {
    public final FoundUrlDialogFragment fragment;

    public NoSpaceObserver(FoundUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Boolean it = (Boolean) value;
        NullChecks.checkNotNullExpressionValue(it, "it");
        // A null value fails the check above before reaching this unboxing.
        if (it.booleanValue()) {
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment has no activity; the dialog is skipped, but the flag is still
            // reset.
            if (activity != null) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity, R.style.CustomMaterialDialog);
                String title = this.fragment.getString(R.string.error_title);
                dialogBuilder.params.title = title;
                String message = this.fragment.getString(R.string.no_free_space);
                dialogBuilder.params.message = message;
                dialogBuilder.setPositiveButton(this.fragment.getString(R.string.ok_button_dialog), null);
                dialogBuilder.show();
            }
            // Setting false fires this observer again, and the false branch does nothing, so no
            // loop occurs.
            FoundUrlDialogFragment.getViewModel(this.fragment).noFreeSpace.setValue(Boolean.FALSE);
        }
    }
}
