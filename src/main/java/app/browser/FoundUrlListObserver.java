/*
 * Puts each list it observes into the found-videos dialog's adapter.
 */
package app.browser;

import androidx.lifecycle.Observer;

import java.util.List;

/** Shows the found videos in the dialog's list. */
public final class FoundUrlListObserver<T> implements Observer<T> {
    public final FoundUrlDialogFragment fragment;

    public FoundUrlListObserver(FoundUrlDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(T videos) {
        // The value is cast to a list of VideoInfo without a check and replaces the adapter's
        // list, and then the whole list redraws.
        fragment.urlsAdapter.items = (List<VideoInfo>) videos;
        fragment.urlsAdapter.notifyDataSetChanged();
    }
}
