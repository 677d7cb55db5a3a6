package app.browser;

import androidx.lifecycle.Observer;

/** Closes the dialog once its downloads are handed to Fetch; the downloads list follows them. */
public final class ResultObserver<T> implements Observer<T> {
    public final FoundUrlDialogFragment fragment;

    public ResultObserver(FoundUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T started) {
        // Boolean.TRUE.equals also handles null and non-Boolean values; only true closes the
        // dialog.
        if (Boolean.TRUE.equals(started)) {
            fragment.dismiss();
        }
    }
}
